/*
 * Entity for one row of the DISTRICT table. ID is the String primary key; Level, Name, Up and
 * UpDistrict are nullable columns. DistrictDao fills it through the five-argument constructor and
 * the setters.
 */
package com.talrenor.smartwife.commom.db;

public class District {

    private String ID;
    private Integer Level;
    private String Name;
    private String Up;
    private String UpDistrict;

    public District() {
    }

    /**
     * Key-only constructor. The other fields stay null, and DistrictDao leaves those columns as
     * SQL NULL on write.
     */
    public District(String ID) {
        this.ID = ID;
    }

    public District(String ID, Integer Level, String Name, String Up, String UpDistrict) {
        this.ID = ID;
        this.Level = Level;
        this.Name = Name;
        this.Up = Up;
        this.UpDistrict = UpDistrict;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public Integer getLevel() {
        return Level;
    }

    public void setLevel(Integer Level) {
        this.Level = Level;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getUp() {
        return Up;
    }

    public void setUp(String Up) {
        this.Up = Up;
    }

    public String getUpDistrict() {
        return UpDistrict;
    }

    public void setUpDistrict(String UpDistrict) {
        this.UpDistrict = UpDistrict;
    }

}
