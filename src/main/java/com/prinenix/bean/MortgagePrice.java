/*
 * Holds one double price, read and written through a getter and setter; it is 0.0 until set.
 */
package com.prinenix.bean;

public class MortgagePrice {

    private double mortgagePrice;

    public double getMortgagePrice() {
        return mortgagePrice;
    }

    public void setMortgagePrice(double mortgagePrice) {
        this.mortgagePrice = mortgagePrice;
    }
}
