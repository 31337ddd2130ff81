/*
 * Holds nine strings that Gson fills from the "result" member of the fetched response. Each field
 * is matched by its SerializedName. Gson compares names case-sensitively, so "Vadtal" fills vadtal
 * but a key "vadtal" would not; only "lakshya" is lowercase. A key absent from the JSON leaves its
 * field null. The getters and setters do nothing more than read and write the matching field.
 */
package com.tordevex.Swaminarayanlivetv.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Expose matters only for a Gson built to exclude unannotated fields. The plain GsonBuilder in
     * GetLiveTvData is not built that way, so there every field is mapped by its SerializedName
     * alone.
     */
    @SerializedName("lakshya")
    @Expose
    private String lakshya;
    @SerializedName("Sanskruti")
    @Expose
    private String sanskruti;
    @SerializedName("Sadvidya")
    @Expose
    private String sadvidya;
    @SerializedName("Vadtal")
    @Expose
    private String vadtal;
    @SerializedName("Gadhpur")
    @Expose
    private String gadhpur;
    @SerializedName("Ahmedabad")
    @Expose
    private String ahmedabad;
    @SerializedName("Bhuj")
    @Expose
    private String bhuj;
    @SerializedName("Junagadh")
    @Expose
    private String junagadh;
    @SerializedName("Auckland")
    @Expose
    private String auckland;

    public String getLakshya() {
        return lakshya;
    }

    public void setLakshya(String lakshya) {
        this.lakshya = lakshya;
    }

    public String getSanskruti() {
        return sanskruti;
    }

    public void setSanskruti(String sanskruti) {
        this.sanskruti = sanskruti;
    }

    public String getSadvidya() {
        return sadvidya;
    }

    public void setSadvidya(String sadvidya) {
        this.sadvidya = sadvidya;
    }

    public String getVadtal() {
        return vadtal;
    }

    public void setVadtal(String vadtal) {
        this.vadtal = vadtal;
    }

    public String getGadhpur() {
        return gadhpur;
    }

    public void setGadhpur(String gadhpur) {
        this.gadhpur = gadhpur;
    }

    public String getAhmedabad() {
        return ahmedabad;
    }

    public void setAhmedabad(String ahmedabad) {
        this.ahmedabad = ahmedabad;
    }

    public String getBhuj() {
        return bhuj;
    }

    public void setBhuj(String bhuj) {
        this.bhuj = bhuj;
    }

    public String getJunagadh() {
        return junagadh;
    }

    public void setJunagadh(String junagadh) {
        this.junagadh = junagadh;
    }

    public String getAuckland() {
        return auckland;
    }

    public void setAuckland(String auckland) {
        this.auckland = auckland;
    }
}
