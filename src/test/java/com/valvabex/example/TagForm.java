/*
 * Form bean that adds seven properties to HelloForm, each starting with a value so that a fresh
 * instance already has something to show: a city code, two colors, a gender code, a birthday held
 * as text, an int mode, a one-element int array of modes and a note.
 */
package com.valvabex.example;

/**
 * The example's form bean with the values the tag pages show.
 */
public class TagForm extends HelloForm {

    private String city = "sh";
    /**
     * getColors and setColors pass this array reference in and out as it is, so a caller that
     * changes its elements changes the form; modes behaves the same way.
     */
    private String[] colors = {"red", "blue"};
    private String gender = "f";
    /**
     * Stays a plain string in year-month-day hour:minute:second form, and setBirthday stores
     * whatever text it is given without parsing it.
     */
    private String birthday = "2024-05-06 10:20:30";
    private int mode = 1;
    private int[] modes = {2};
    private String note = "Hello tags";

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String[] getColors() {
        return colors;
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int[] getModes() {
        return modes;
    }

    public void setModes(int[] modes) {
        this.modes = modes;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
