/*
 * Shows the EMI (instalment) options as rows, one per PaymentEmiTypes entry, each with a radio
 * button, the monthly amount for the stored total fare, and the interest rate. getView and
 * formattedEmiMainHeading both compute the amount through calculateEMI from the same fare, so row
 * text and heading text match. The selected row is a single index set from outside through
 * selectItemAtIndex, which redraws the rows so that only the row at that index shows as checked.
 */
package com.zalritro.toolkit.payment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.paymentutils.PaymentEmiTypes;

import java.util.List;

public class EmiTenureAdapter extends BaseAdapter{

	private List<PaymentEmiTypes> emiPaymentList;
	private Context context;
	/**
	 * -1 means no row is selected: no position equals it, so getView leaves every radio button
	 * unchecked.
	 */
	private int selectedIndex=-1;
	private int totalfare;



	public EmiTenureAdapter(Context context,List<PaymentEmiTypes> emiPaymentList,float totalFareValue, int totalFare) {
		this.context=context;
		this.emiPaymentList=emiPaymentList;
		// The fare is kept as an int and widened to float when it is passed to calculateEMI.
		this.totalfare=totalFare;
	}

	
	public EmiTenureAdapter(Context ctx, List<PaymentEmiTypes> emiPayList, int totalFare)
	{
		this.context=ctx;
		this.emiPaymentList=emiPayList;
		this.totalfare=totalFare;
		
	}
	
	
	
	/**
	 * Only swaps the list reference; it does not call notifyDataSetChanged itself.
	 */
	public void setEmiPaymentList(List<PaymentEmiTypes> emiPaymentList){
		this.emiPaymentList=emiPaymentList;
	}

	@Override
	public int getCount() {
		return emiPaymentList.size();
	}

	@Override
	public Object getItem(int position) {
		
		return emiPaymentList.get(position);
	}

	@Override
	public long getItemId(int position) {
	
		return position;
	}

	public void selectItemAtIndex(int pos) {
		// Storing the index alone changes nothing on screen; notifyDataSetChanged makes the list
		// rebind its rows, so the old row is unchecked and the new one is checked.
		selectedIndex = pos;
		super.notifyDataSetChanged();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {


		NetBankingAdapterWrapper netBankingAdapterWrapper = null;
		// A recycled row already carries its wrapper in the tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
			netBankingAdapterWrapper = new NetBankingAdapterWrapper();

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.emi_spinner_layout, null);
			
			netBankingAdapterWrapper.hintTextView=(TextView) convertView.findViewById(R.id.hint_textview);
			netBankingAdapterWrapper.hintTextView2=(TextView) convertView.findViewById(R.id.hint2_textview);
			netBankingAdapterWrapper.radioButton=(RadioButton) convertView.findViewById(R.id.radioButton);
			convertView.setTag(netBankingAdapterWrapper);
		} else {
			netBankingAdapterWrapper = (NetBankingAdapterWrapper) convertView.getTag();
		}

		// The amount is a double, so it prints with a decimal part, e.g. "1067.0" for a fare of
		// 12000 over 12 months at 12%.
		double emiAmout=calculateEMI(totalfare,emiPaymentList.get(position).getEmiTenure(),emiPaymentList.get(position).getInterestRate());
		int emiTenure=emiPaymentList.get(position).getEmiTenure();
		String emi="";		
		// A tenure of 1 or less gives "month"; anything above 1 gives "months".
		if(emiTenure>1)
		{	
			emi="months";
		}
		else
		{
			emi="month";
		}

		// Both branches are needed because a recycled row may still be checked from the position
		// it showed before.
		if(selectedIndex == position){
			netBankingAdapterWrapper.radioButton.setChecked(true);
		}else{
			netBankingAdapterWrapper.radioButton.setChecked(false);
		}

		netBankingAdapterWrapper.hintTextView.setText("EMI "+"\u20b9 "+emiAmout+ " "+"for"+" "+emiTenure+ " "+ emi);
		netBankingAdapterWrapper.hintTextView2.setText("( "+emiPaymentList.get(position).getInterestRate()+"% interest included )");

		return convertView;

	}

	public static class NetBankingAdapterWrapper
	{
		public TextView netBankingTextView;
		public TextView hintTextView;
		public TextView hintTextView2;
		public RadioButton radioButton;

	}
	
	public static class TenureDropDownWrapper {

		public TextView emiInfoTextView;
		public TextView emiInterestInfoTextView;
	}
	

	/**
	 * Builds the same main line as getView for a given option, e.g. "EMI ₹ 1067.0 for 12 months".
	 */
	public String formattedEmiMainHeading(Context ctx, PaymentEmiTypes emiType){
		
		double emiAmount=calculateEMI(totalfare,emiType.getEmiTenure(),emiType.getInterestRate());
		int emiTenure=emiType.getEmiTenure();
		
		String emiMonthMonths="";
		if(emiTenure>1)
		{	
			emiMonthMonths="months";
		}
		else
		{
			emiMonthMonths="month";
		}
		
		String formattedEmiTextString="EMI "+"\u20b9 "+emiAmount+ " "+"for"+" "+emiTenure+ " "+ emiMonthMonths;
		return formattedEmiTextString;
	}
	
	public String formattedEmiSubHeading(PaymentEmiTypes emiType)
	{
		String formattedEmiText="( "+emiType.getInterestRate()+"% interest included"+" )";
		return formattedEmiText;
	}
	
	//finds out monthly installment amount
	private static double calculateEMI(float loanAmount, int tenure, double interest) {
		// zero interest: the amount is simply split over the tenure
		if (interest == 0) {
			// The division is done in float: 10000 over 3 months gives 3333.33, which is rounded
			// up to 3334.
			return Math.ceil(loanAmount / tenure);
		}
		// Converts the annual percent to a monthly fraction, then applies the amortisation
		// formula. For 12000 at 12% over 12 months: the monthly rate is 0.01, d = 1 - 1/1.01^12 ≈
		// 0.11255, and 0.01/0.11255*12000 ≈ 1066.19, which is rounded up to 1067.
		interest = interest / 12 / 100;
		double d = 1 - (1 / Math.pow(1 + interest, tenure));
		double equatedMonthlyInstallment = interest / d * loanAmount;
		return Math.ceil(equatedMonthlyInstallment);
	}

	/**
	 * Empties the list object that was handed to the constructor or to setEmiPaymentList, so the
	 * caller's list is emptied as well.
	 */
	public void clear() {
		emiPaymentList.clear();
		
	}
}
