/*
 * Serializable holder of three String fields with plain accessors; each is null until set, and no
 * value is checked or trimmed.
 */
package com.prinenix.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance be passed as a single object, for example as a
 * Serializable extra in an Intent.
 */
public class Verification implements Serializable {

    private String accountNumber;
    private String verification;
    private String verificationSnapshot;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public String getVerificationSnapshot() {
        return verificationSnapshot;
    }

    public void setVerificationSnapshot(String verificationSnapshot) {
        this.verificationSnapshot = verificationSnapshot;
    }
}
