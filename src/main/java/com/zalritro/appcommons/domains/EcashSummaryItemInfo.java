/*
 * Holds one line of an e-cash summary and carries it across a Parcel. Each line has a date, a
 * wallet action, an integer amount, an expiry date, a type, a reference number and two description
 * strings. Instances come from the public constructor, the newInstance factory, or CREATOR, which
 * calls the private Parcel constructor and so readFromParcel. No setters are declared, so values
 * are fixed once an instance is built.
 */
package com.zalritro.appcommons.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class EcashSummaryItemInfo implements Parcelable {
    private String summaryDescriptionDate;
    private int amount;
    private String expiryDate;
    private String ecashType;
    private String referenceNumber;
    private String walletAction;
    private String descriptionOne;
    private String descriptionTwo;

    /**
     * Private, so code outside this class can unparcel only through CREATOR.
     */
    private EcashSummaryItemInfo(Parcel in) {
		readFromParcel(in);
    }
    
    /**
     * Reads in the order writeToParcel writes, which differs from the field declaration order:
     * walletAction comes second and amount, the only int, third. Moving a line here without the
     * matching line in writeToParcel would pair each value with the wrong field.
     */
    private void readFromParcel(Parcel in) {
        summaryDescriptionDate = in.readString();
        walletAction = in.readString();
        amount = in.readInt();
        expiryDate = in.readString();
        ecashType = in.readString();
        referenceNumber = in.readString();
        descriptionOne = in.readString();
        descriptionTwo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(summaryDescriptionDate);
        dest.writeString(walletAction);
        dest.writeInt(amount);
        dest.writeString(expiryDate);
        dest.writeString(ecashType);
        dest.writeString(referenceNumber);
        dest.writeString(descriptionOne);
        dest.writeString(descriptionTwo);
    }

    /**
     * The parameter order matches the parcel order rather than the field order, with walletAction
     * second and amount third. Callers passing the many positional strings must follow it exactly.
     */
    public EcashSummaryItemInfo(String summaryDescriptionDate, String walletAction, int amount, String expiryDate,
                                String ecashType, String referenceNumber, String descriptionOne, String descriptionTwo) {
        this.summaryDescriptionDate = summaryDescriptionDate;
        this.amount = amount;
        this.expiryDate = expiryDate;
        this.ecashType = ecashType;
        this.referenceNumber = referenceNumber;
        this.walletAction = walletAction;
        this.descriptionOne = descriptionOne;
        this.descriptionTwo = descriptionTwo;
    }

    /**
     * A static factory that forwards its arguments unchanged, in the same order, to the public
     * constructor.
     */
    public static EcashSummaryItemInfo newInstance(String summaryDescriptionDate, String walletAction, int amount,
                                                   String expiryDate, String ecashType, String referenceNumber, String descriptionOne,
                                                   String descriptionTwo) {
        return new EcashSummaryItemInfo(summaryDescriptionDate, walletAction, amount, expiryDate, ecashType,
                referenceNumber, descriptionOne, descriptionTwo);
    }
    
	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<EcashSummaryItemInfo> CREATOR = new Parcelable.Creator<EcashSummaryItemInfo>() {
		@Override
		public EcashSummaryItemInfo createFromParcel(Parcel in) {
			return new EcashSummaryItemInfo(in);
		}

		@Override
		public EcashSummaryItemInfo[] newArray(int size) {
			return new EcashSummaryItemInfo[size];
		}
	};

    public int getAmount() {
        return amount;
    }

    public String getDescriptionOne() {
        return descriptionOne;
    }

    public String getDescriptionTwo() {
        return descriptionTwo;
    }

    public String getEcashType() {
        return ecashType;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getSummaryDescriptionDate() {
        return summaryDescriptionDate;
    }

    public String getWalletAction() {
        return walletAction;
    }
}
