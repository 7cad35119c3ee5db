/*
 * Stand-in for the TalkingData game analytics SDK's player account; calls are logged.
 */
package com.tendcloud.tenddata;

public class TDGAAccount {
	public enum AccountType { ANONYMOUS }

	public enum Gender { MALE, FEMALE, UNKNOW }

	private String accountId;

	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.log("setAccount " + accountId);
		TDGAAccount account = new TDGAAccount();
		account.accountId = accountId;
		return account;
	}

	public void setAccountType(AccountType type) {
		TalkingDataGA.log("setAccountType " + accountId + " " + type);
	}

	public void setGender(Gender gender) {
		TalkingDataGA.log("setGender " + accountId + " " + gender);
	}
}
