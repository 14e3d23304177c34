/*
 * Serializable ledger tree node holding a department id, amount, title and last flag, with child
 * nodes of the same type nested below.
 */
package com.lorberex.xwhrms.book.model;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class BookListModel implements Serializable {

    public String dept_id;
    public String amount;
    public String title;
    public boolean isLast;
    public ArrayList<BookListModel> children;

}
