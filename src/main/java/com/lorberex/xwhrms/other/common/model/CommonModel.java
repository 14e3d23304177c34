/*
 * A selectable option; selected drives the tick in NationListAdapter.
 */
package com.lorberex.xwhrms.other.common.model;

import lombok.Data;

/**
 * 通用选项（民族、学历）
 */
@Data
public class CommonModel {
    public String name;
    public boolean selected;
}
