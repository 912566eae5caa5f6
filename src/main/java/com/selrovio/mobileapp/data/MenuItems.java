/*
 * Holds the club's feature switches as plain booleans read from JSON. Any flag absent from the
 * JSON stays false, so a feature counts as off unless the server turns it on. Jackson takes each
 * JSON key from the accessor names, so renaming an accessor pair renames its key. Values already
 * saved in the preferences under the old key would then be dropped as unknown and read as false.
 */
package com.selrovio.mobileapp.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The features the club turns on for the app (menu entries and payment choices), one flag each.
 * Kept in the preferences as JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MenuItems {

    /**
     * Every field is a primitive boolean, never null. A JSON key that is missing and one set to
     * false cannot be told apart.
     */
    private boolean programs;
    private boolean classes;
    private boolean favorites;
    private boolean favoritesInMainMenu;
    private boolean membershipCard;
    private boolean login;
    private boolean tryUs;
    private boolean registerNow;
    private boolean reservations;
    private boolean locations;
    private boolean packages;
    private boolean locationHours;
    /**
     * payBill and the two method flags that follow each arrive on their own. Nothing in this class
     * derives one from another, so payBillWithCreditCard can be true while payBill is false.
     */
    private boolean payBill;
    private boolean waitlist;
    private boolean sso;
    private boolean payBillWithCreditCard;
    private boolean payBillWithBankAccount;
    private boolean capacityCounter;

    /**
     * Jackson accepts the is prefix for boolean getters, so this getter maps to the programs key.
     * The same holds for every is getter here.
     */
    public boolean isPrograms() {
        return programs;
    }

    public void setPrograms(boolean programs) {
        this.programs = programs;
    }

    public boolean isClasses() {
        return classes;
    }

    public void setClasses(boolean classes) {
        this.classes = classes;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public boolean isFavoritesInMainMenu() {
        return favoritesInMainMenu;
    }

    public void setFavoritesInMainMenu(boolean favoritesInMainMenu) {
        this.favoritesInMainMenu = favoritesInMainMenu;
    }

    public boolean isMembershipCard() {
        return membershipCard;
    }

    public void setMembershipCard(boolean membershipCard) {
        this.membershipCard = membershipCard;
    }

    /**
     * Maps to the login key, in the same way as the other is getters.
     */
    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isTryUs() {
        return tryUs;
    }

    public void setTryUs(boolean tryUs) {
        this.tryUs = tryUs;
    }

    public boolean isRegisterNow() {
        return registerNow;
    }

    public void setRegisterNow(boolean registerNow) {
        this.registerNow = registerNow;
    }

    public boolean isReservations() {
        return reservations;
    }

    public void setReservations(boolean reservations) {
        this.reservations = reservations;
    }

    public boolean isLocations() {
        return locations;
    }

    public void setLocations(boolean locations) {
        this.locations = locations;
    }

    public boolean isPackages() {
        return packages;
    }

    public void setPackages(boolean packages) {
        this.packages = packages;
    }

    public boolean isLocationHours() {
        return locationHours;
    }

    public void setLocationHours(boolean locationHours) {
        this.locationHours = locationHours;
    }

    public boolean isPayBill() {
        return payBill;
    }

    public void setPayBill(boolean payBill) {
        this.payBill = payBill;
    }

    public boolean isWaitlist() {
        return waitlist;
    }

    public void setWaitlist(boolean waitlist) {
        this.waitlist = waitlist;
    }

    /**
     * Maps to the sso key. The key keeps the field's lower-case spelling because Jackson
     * lower-cases the leading capitals of the accessor name.
     */
    public boolean isSso() {
        return sso;
    }

    public void setSso(boolean sso) {
        this.sso = sso;
    }

    public boolean isPayBillWithCreditCard() {
        return payBillWithCreditCard;
    }

    public void setPayBillWithCreditCard(boolean payBillWithCreditCard) {
        this.payBillWithCreditCard = payBillWithCreditCard;
    }

    public boolean isPayBillWithBankAccount() {
        return payBillWithBankAccount;
    }

    public void setPayBillWithBankAccount(boolean payBillWithBankAccount) {
        this.payBillWithBankAccount = payBillWithBankAccount;
    }

    public boolean isCapacityCounter() {
        return capacityCounter;
    }

    /**
     * Setters are how Jackson fills the object when it reads the preferences JSON back, so each
     * one must keep its matching name.
     */
    public void setCapacityCounter(boolean capacityCounter) {
        this.capacityCounter = capacityCounter;
    }
}
