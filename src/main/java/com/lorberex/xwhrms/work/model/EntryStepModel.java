/*
 * Describes one step of an entry process: a group id, a name, a step number, a flag for whether it
 * is the current step, and an optional nested record. The nested record holds a remark, an id and
 * an approval state. Both classes are Serializable and compare by value, and the outer class
 * compares the nested record through its own equals and hashCode.
 */
package com.lorberex.xwhrms.work.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or changing
 * members makes copies serialized earlier fail to read.
 */
public class EntryStepModel implements Serializable {

    public String group_id;
    public String name;
    public int step;
    public boolean is_now_step;
    /**
     * Its type must stay Serializable. When entry_data is non-null, writing the outer object also
     * serializes the nested record, and it would fail with NotSerializableException otherwise.
     */
    public EntryDataModel entry_data;

    @Override
    public String toString() {
        return "EntryStepModel(group_id=" + this.getGroup_id() + ", name=" + this.getName() + ", step=" + this.getStep() + ", is_now_step=" + this.is_now_step() + ", entry_data=" + this.getEntry_data() + ")";
    }

    public String getGroup_id() {
        return this.group_id;
    }

    public String getName() {
        return this.name;
    }

    public int getStep() {
        return this.step;
    }

    public boolean is_now_step() {
        return this.is_now_step;
    }

    public EntryDataModel getEntry_data() {
        return this.entry_data;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void set_now_step(boolean is_now_step) {
        this.is_now_step = is_now_step;
    }

    public void setEntry_data(EntryDataModel entry_data) {
        this.entry_data = entry_data;
    }

    protected boolean canEqual(Object other) {
        return other instanceof EntryStepModel;
    }

    /**
     * Checks group_id and name null-safely, then step and the flag, then entry_data via
     * EntryDataModel.equals. So two steps whose nested records are separate objects with identical
     * values are equal.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EntryStepModel)) return false;
        final EntryStepModel other = (EntryStepModel)o;
        if (!other.canEqual(this)) return false;
        final Object this$group_id = this.getGroup_id();
        final Object other$group_id = other.getGroup_id();
        if (this$group_id == null ? other$group_id != null : !this$group_id.equals(other$group_id))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        if (this.getStep() != other.getStep()) return false;
        if (this.is_now_step() != other.is_now_step()) return false;
        final Object this$entry_data = this.getEntry_data();
        final Object other$entry_data = other.getEntry_data();
        if (this$entry_data == null ? other$entry_data != null : !this$entry_data.equals(other$entry_data))
            return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $group_id = this.getGroup_id();
        result = result * PRIME + ($group_id == null ? 43 : $group_id.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        result = result * PRIME + this.getStep();
        // A boolean adds 79 when true and 97 when false, so toggling is_now_step alone changes the
        // hash.
        result = result * PRIME + (this.is_now_step() ? 79 : 97);
        final Object $entry_data = this.getEntry_data();
        result = result * PRIME + ($entry_data == null ? 43 : $entry_data.hashCode());
        return result;
    }

    /**
     * Static nested, so it holds no reference to an outer EntryStepModel and can be built or
     * serialized on its own. It also has no serialVersionUID.
     */
    public static class EntryDataModel implements Serializable{

        public String remark;
        public String id;
        public int approve_state;

        public String getRemark() {
            return this.remark;
        }

        public String getId() {
            return this.id;
        }

        public int getApprove_state() {
            return this.approve_state;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setApprove_state(int approve_state) {
            this.approve_state = approve_state;
        }

        protected boolean canEqual(Object other) {
            return other instanceof EntryDataModel;
        }

        /**
         * Equal when remark and id match null-safely and approve_state is the same number.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof EntryDataModel)) return false;
            final EntryDataModel other = (EntryDataModel)o;
            if (!other.canEqual(this)) return false;
            final Object this$remark = this.getRemark();
            final Object other$remark = other.getRemark();
            if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
                return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            if (this.getApprove_state() != other.getApprove_state()) return false;
            return true;
        }

        /**
         * With remark and id null and approve_state 2, result goes 1*59+43 = 102, then 102*59+43 =
         * 6061, then 6061*59+2 = 357601.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $remark = this.getRemark();
            result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            result = result * PRIME + this.getApprove_state();
            return result;
        }

        @Override
        public String toString() {
            return "EntryStepModel.EntryDataModel(remark=" + this.getRemark() + ", id=" + this.getId() + ", approve_state=" + this.getApprove_state() + ")";
        }
    }

}
