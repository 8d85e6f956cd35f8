package com.pelvinex.app.ttpkernel;

import com.pelvinex.vac.tc.emvconverter.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reader transaction result data.
 * 
 */
public class ContactlessResult {

    private TtpOutcome finalOutcome = TtpOutcome.ABORTED;
	
	private HashMap<String, byte[]> resultData = null;
	private HashMap<String, byte[]> internalData  = null;
	private String error = null;
	/**
	 * Keys listed here go to internal data instead of result data when setData is called.
	 */
	ArrayList<String> internalDataTags = new ArrayList<String>() {{
		
		add(Utils.trimLeadingZero(Utils.shortToString((short)0xAA)));
		add(Utils.shortToString((short)0xDF01));
		add(Utils.shortToString((short)0xDF02)); //TTPKernelInfo
		add(Utils.shortToString((short)0xDF03)); //CVM Outcome
	}};
	private byte[] command;
	private byte[] status;
	
	private static ContactlessResult contactlessResult;

	ContactlessResult() {
		resultData = new HashMap<String, byte[]>();
		internalData = new HashMap<String, byte[]>();		
	}

	/**
	 * Replace the singleton with a fresh instance and return it.
	 * 
	 * @return ContactlessResult
	 */
	public static ContactlessResult getInstance(int i) {
		contactlessResult = new ContactlessResult();
		return contactlessResult;
	}

	/**
	 * Obtain a reference to the singleton with all of the relevant information
	 * related to the state of the card, the finalOutcome of the transaction and runtime 
	 * errors.
	 * 
	 * @return ContactlessResult
	 */
	public static ContactlessResult getInstance() {
		if (contactlessResult == null)
			contactlessResult = new ContactlessResult();
		return contactlessResult;
	}

	/**
	 * Obtain the final transaction finalOutcome
	 * 
	 * @return the final outcome
	 */
	public TtpOutcome getFinalOutcome() {
		return finalOutcome;
	}

	/**
	 * Set the final transaction finalOutcome.
	 * @param finalOutcome
	 */
	public void setFinalOutcome(TtpOutcome finalOutcome) {
		this.finalOutcome = finalOutcome;
	}

	/**
	 * Return map of TLVs for which values were read from card, or derived during transaction.
	 * @return map of TLV/values
	 */
	public HashMap<String, byte[]> getData() {
		return resultData;
	}

	/**
	 * Set a map of TLVs/values read from the card/derived during the transaction
	 * @param data
	 */
	public void setData(HashMap<String, byte[]> data) {

		// Merges into the existing maps, so a repeated key overwrites its earlier value. A null
		// map throws.
		for(Map.Entry<String, byte[]> entry: data.entrySet()) {
			if(internalDataTags.contains(entry.getKey()))
				internalData.put(entry.getKey(), entry.getValue());
			else
				resultData.put(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Get the most recently set error condition.
	 * @deprecated 
	 * @return the last error 
	 */
	@Deprecated
	public String getError() {
		return error;
	}

    /**
     * @deprecated
     */
	@Deprecated
	protected void setError(String error) {
		this.error = error;
	}
	
	public HashMap<String,byte[]> getInternalData(){
		return internalData;
	}
	
	/**
	 * Resets data and the last APDU/SW, but not finalOutcome or error.
	 */
	public void clear() {
		resultData.clear();
		internalData.clear();
		command = null;
		status = null;
	}
	
	public byte[] getLastApdu() {
		return command;
	}
	
	public byte[]  getLastSW() {
		return status;
	}
	
	public void setLastCommand(byte[] toSend) {
		// Copied so later reuse of the caller's buffer cannot change the recorded command.
		command = new byte[toSend.length];
		Utils.arrayCopy(toSend, (short)0, command, (short)0, (short)toSend.length);
	}
	
	/**
	 * Keeps the last two bytes as the status word. For example, a 5-byte response copies from
	 * offset 3; a 2-byte response copies from offset 0.
	 */
	public void setLastSW(byte[] response){
		int offset = 0;
		if(response.length>2){
			offset = response.length-2;
		}
		status = new byte[2];
		Utils.arrayCopy(response, (short)offset, status , (short)0, (short)2);
	}
}
