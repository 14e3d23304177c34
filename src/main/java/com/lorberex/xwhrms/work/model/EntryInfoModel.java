/*
 * Holds one person's entry details as mutable public string fields plus a list of photo strings,
 * with getters, setters, value equality and a text form. Every method reads fields through the
 * getters, so equals, hashCode and toString all cover the same eighteen fields in the same order.
 * The list starts empty. The getter returns the stored list and the setter stores the list it is
 * given, so the object shares its list with whoever supplied or fetched it.
 */
package com.lorberex.xwhrms.work.model;

import java.util.ArrayList;
import java.util.List;

public class EntryInfoModel {

    /**
     * Every scalar field, birthday included, is a String, so equals compares text exactly.
     * "1990-01-01" and "1990-1-1" are different values, and an empty string differs from null.
     */
    public String id;
    public String real_name;
    public String id_card;
    public String user_id;
    public String id_card_one_img;
    public String id_card_two_img;
    public String education_img;
    public String medical_img;
    public String resume;
    public String nation;
    public String graduate_school;
    public String major;
    public String native_place;
    public String birthday;
    public String qualification;
    public String medical_certificate;
    public String education;
    /**
     * Starts as an empty ArrayList, so a freshly built object has a non-null list. Only
     * setId_photo(null) makes it null, and equals, hashCode and toString still handle that case.
     */
    public List<String> id_photo = new ArrayList<>();

    /**
     * Leaves all seventeen strings null and the list empty, which is the state a field-by-field
     * filler would start from.
     */
    public EntryInfoModel() {}

    /**
     * Prints all eighteen fields, including the list through its own toString, for example
     * id_photo=[a, b]; null fields print as null.
     */
    @Override
    public String toString() {
        return "EntryInfoModel(id=" + this.getId() + ", real_name=" + this.getReal_name() + ", id_card=" + this.getId_card() + ", user_id=" + this.getUser_id() + ", id_card_one_img=" + this.getId_card_one_img() + ", id_card_two_img=" + this.getId_card_two_img() + ", education_img=" + this.getEducation_img() + ", medical_img=" + this.getMedical_img() + ", resume=" + this.getResume() + ", nation=" + this.getNation() + ", graduate_school=" + this.getGraduate_school() + ", major=" + this.getMajor() + ", native_place=" + this.getNative_place() + ", birthday=" + this.getBirthday() + ", qualification=" + this.getQualification() + ", medical_certificate=" + this.getMedical_certificate() + ", education=" + this.getEducation() + ", id_photo=" + this.getId_photo() + ")";
    }

    /**
     * The getters return fields unchanged. The fields are also public, so other code may read or
     * write them directly without passing through these methods.
     */
    public String getId() {
        return this.id;
    }

    public String getReal_name() {
        return this.real_name;
    }

    public String getId_card() {
        return this.id_card;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getId_card_one_img() {
        return this.id_card_one_img;
    }

    public String getId_card_two_img() {
        return this.id_card_two_img;
    }

    public String getEducation_img() {
        return this.education_img;
    }

    public String getMedical_img() {
        return this.medical_img;
    }

    public String getResume() {
        return this.resume;
    }

    public String getNation() {
        return this.nation;
    }

    public String getGraduate_school() {
        return this.graduate_school;
    }

    public String getMajor() {
        return this.major;
    }

    public String getNative_place() {
        return this.native_place;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getQualification() {
        return this.qualification;
    }

    public String getMedical_certificate() {
        return this.medical_certificate;
    }

    public String getEducation() {
        return this.education;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * object, its equality and its hash.
     */
    public List<String> getId_photo() {
        return this.id_photo;
    }

    /**
     * The setters assign without checks, so nulls, empty strings and any text format are stored
     * exactly as given.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setId_card_one_img(String id_card_one_img) {
        this.id_card_one_img = id_card_one_img;
    }

    public void setId_card_two_img(String id_card_two_img) {
        this.id_card_two_img = id_card_two_img;
    }

    public void setEducation_img(String education_img) {
        this.education_img = education_img;
    }

    public void setMedical_img(String medical_img) {
        this.medical_img = medical_img;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setGraduate_school(String graduate_school) {
        this.graduate_school = graduate_school;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setNative_place(String native_place) {
        this.native_place = native_place;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setMedical_certificate(String medical_certificate) {
        this.medical_certificate = medical_certificate;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list show through here.
     * null is accepted.
     */
    public void setId_photo(List<String> id_photo) {
        this.id_photo = id_photo;
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it can decline equality
     * and keep the relation symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof EntryInfoModel;
    }

    /**
     * Compares the seventeen strings null-safely in declaration order, then the list; the first
     * mismatch returns false. Two nulls count as equal.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EntryInfoModel)) return false;
        final EntryInfoModel other = (EntryInfoModel)o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$real_name = this.getReal_name();
        final Object other$real_name = other.getReal_name();
        if (this$real_name == null ? other$real_name != null : !this$real_name.equals(other$real_name)) return false;
        final Object this$id_card = this.getId_card();
        final Object other$id_card = other.getId_card();
        if (this$id_card == null ? other$id_card != null : !this$id_card.equals(other$id_card)) return false;
        final Object this$user_id = this.getUser_id();
        final Object other$user_id = other.getUser_id();
        if (this$user_id == null ? other$user_id != null : !this$user_id.equals(other$user_id)) return false;
        final Object this$id_card_one_img = this.getId_card_one_img();
        final Object other$id_card_one_img = other.getId_card_one_img();
        if (this$id_card_one_img == null ? other$id_card_one_img != null : !this$id_card_one_img.equals(other$id_card_one_img))
            return false;
        final Object this$id_card_two_img = this.getId_card_two_img();
        final Object other$id_card_two_img = other.getId_card_two_img();
        if (this$id_card_two_img == null ? other$id_card_two_img != null : !this$id_card_two_img.equals(other$id_card_two_img))
            return false;
        final Object this$education_img = this.getEducation_img();
        final Object other$education_img = other.getEducation_img();
        if (this$education_img == null ? other$education_img != null : !this$education_img.equals(other$education_img))
            return false;
        final Object this$medical_img = this.getMedical_img();
        final Object other$medical_img = other.getMedical_img();
        if (this$medical_img == null ? other$medical_img != null : !this$medical_img.equals(other$medical_img))
            return false;
        final Object this$resume = this.getResume();
        final Object other$resume = other.getResume();
        if (this$resume == null ? other$resume != null : !this$resume.equals(other$resume)) return false;
        final Object this$nation = this.getNation();
        final Object other$nation = other.getNation();
        if (this$nation == null ? other$nation != null : !this$nation.equals(other$nation)) return false;
        final Object this$graduate_school = this.getGraduate_school();
        final Object other$graduate_school = other.getGraduate_school();
        if (this$graduate_school == null ? other$graduate_school != null : !this$graduate_school.equals(other$graduate_school))
            return false;
        final Object this$major = this.getMajor();
        final Object other$major = other.getMajor();
        if (this$major == null ? other$major != null : !this$major.equals(other$major)) return false;
        final Object this$native_place = this.getNative_place();
        final Object other$native_place = other.getNative_place();
        if (this$native_place == null ? other$native_place != null : !this$native_place.equals(other$native_place))
            return false;
        final Object this$birthday = this.getBirthday();
        final Object other$birthday = other.getBirthday();
        if (this$birthday == null ? other$birthday != null : !this$birthday.equals(other$birthday))
            return false;
        final Object this$qualification = this.getQualification();
        final Object other$qualification = other.getQualification();
        if (this$qualification == null ? other$qualification != null : !this$qualification.equals(other$qualification))
            return false;
        final Object this$medical_certificate = this.getMedical_certificate();
        final Object other$medical_certificate = other.getMedical_certificate();
        if (this$medical_certificate == null ? other$medical_certificate != null : !this$medical_certificate.equals(other$medical_certificate))
            return false;
        final Object this$education = this.getEducation();
        final Object other$education = other.getEducation();
        if (this$education == null ? other$education != null : !this$education.equals(other$education))
            return false;
        // List equality is element by element in order, so [a, b] and [b, a] are unequal, while
        // two empty lists are equal.
        final Object this$id_photo = this.getId_photo();
        final Object other$id_photo = other.getId_photo();
        if (this$id_photo == null ? other$id_photo != null : !this$id_photo.equals(other$id_photo))
            return false;
        return true;
    }

    /**
     * Folds each field into result with multiplier 59, using 43 for null. For a new object all
     * strings are null: 1 becomes 1*59+43 = 102, then 102*59+43 = 6061, and so on. The sums wrap
     * around on int overflow. The public fields can change at any time, so the hash of a stored
     * object can shift.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $real_name = this.getReal_name();
        result = result * PRIME + ($real_name == null ? 43 : $real_name.hashCode());
        final Object $id_card = this.getId_card();
        result = result * PRIME + ($id_card == null ? 43 : $id_card.hashCode());
        final Object $user_id = this.getUser_id();
        result = result * PRIME + ($user_id == null ? 43 : $user_id.hashCode());
        final Object $id_card_one_img = this.getId_card_one_img();
        result = result * PRIME + ($id_card_one_img == null ? 43 : $id_card_one_img.hashCode());
        final Object $id_card_two_img = this.getId_card_two_img();
        result = result * PRIME + ($id_card_two_img == null ? 43 : $id_card_two_img.hashCode());
        final Object $education_img = this.getEducation_img();
        result = result * PRIME + ($education_img == null ? 43 : $education_img.hashCode());
        final Object $medical_img = this.getMedical_img();
        result = result * PRIME + ($medical_img == null ? 43 : $medical_img.hashCode());
        final Object $resume = this.getResume();
        result = result * PRIME + ($resume == null ? 43 : $resume.hashCode());
        final Object $nation = this.getNation();
        result = result * PRIME + ($nation == null ? 43 : $nation.hashCode());
        final Object $graduate_school = this.getGraduate_school();
        result = result * PRIME + ($graduate_school == null ? 43 : $graduate_school.hashCode());
        final Object $major = this.getMajor();
        result = result * PRIME + ($major == null ? 43 : $major.hashCode());
        final Object $native_place = this.getNative_place();
        result = result * PRIME + ($native_place == null ? 43 : $native_place.hashCode());
        final Object $birthday = this.getBirthday();
        result = result * PRIME + ($birthday == null ? 43 : $birthday.hashCode());
        final Object $qualification = this.getQualification();
        result = result * PRIME + ($qualification == null ? 43 : $qualification.hashCode());
        final Object $medical_certificate = this.getMedical_certificate();
        result = result * PRIME + ($medical_certificate == null ? 43 : $medical_certificate.hashCode());
        final Object $education = this.getEducation();
        result = result * PRIME + ($education == null ? 43 : $education.hashCode());
        // Under the List contract an empty list hashes to 1, not 43. So an empty list and a null
        // list give different hashes, which matches equals, since it also tells them apart.
        final Object $id_photo = this.getId_photo();
        result = result * PRIME + ($id_photo == null ? 43 : $id_photo.hashCode());
        return result;
    }

}
