/*
 * Holds one contacts-table row as it is read from or written to the table. The three-argument
 * constructor leaves id at 0 for rows not yet stored, and only the private mark can change after
 * construction.
 */
package com.evvenix.call.manager;

/**
 * One row of the contacts table. checkPrivate holds "true" or "false" as a string.
 */
public class Contact {
    /**
     * The row key given by the table; it stays 0 unless the four-argument constructor sets it.
     */
    private int id;
    private String name;
    private String phoneNumber;
    private String checkPrivate;

    public Contact(String name, String phoneNumber, String checkPrivate) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.checkPrivate = checkPrivate;
    }

    public Contact(int id, String name, String phoneNumber, String checkPrivate) {
        this(name, phoneNumber, checkPrivate);
        this.id = id;
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCheckPrivate() {
        return checkPrivate;
    }

    public void setCheckPrivate(String checkPrivate) {
        this.checkPrivate = checkPrivate;
    }
}
