/*
 * Runs one contactless card transaction through the VACThinClient library and turns its outcome
 * into the shared ContactlessResult. performTransaction reads terminal data from the
 * ContactlessConfiguration singleton and builds a Transaction carrying the amount and type. It
 * plugs in an inner reader that forwards each APDU to the given NfcTransceiver and records the
 * last command and status word in the result. After startTransaction returns, the CVM and final
 * status strings are mapped to TTP enums and the result TLVs are stored. getInstance(Context) must
 * run first, because it creates the instance and initialises the library.
 */
package com.pelvinex.app.ttpkernel;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import com.pelvinex.vac.tc.VACThinClient;
import com.pelvinex.vac.tc.emvconverter.EmvReader;
import com.pelvinex.vac.tc.emvconverter.Transaction;
import com.pelvinex.vac.tc.emvconverter.Utils;

import java.util.HashMap;
import java.util.Map;

public class ContactlessKernel {

    private static final String LOG_TAG = "ContactlessKernel";
    /**
     * Created lazily by getInstance(Context); getInstance() returns null until that has run.
     */
    private static ContactlessKernel contactlessKernel;
    /**
     * Filled once in the constructor with the version bytes under the DF02 key; it stays null if
     * library init throws.
     */
    private static HashMap<String, byte[]> kernelInfoData;

	private static Context context;
	private NfcTransceiver nfcTransceiver;
    /**
     * Shared with ContactlessEmvReader, which writes the last command and status word into it
     * while the library exchanges APDUs.
     */
    private static ContactlessResult result;
    /**
     * Maps the library's finalStatus strings to TtpOutcome, e.g. "TERMINATED" becomes ABORTED and
     * "TRYAGAIN" becomes SELECTAGAIN.
     */
    private static HashMap<String, TtpOutcome> responseMap = new HashMap<String, TtpOutcome> () {
    	{
	        put("COMPLETED", TtpOutcome.COMPLETED);
	        put("TERMINATED", TtpOutcome.ABORTED);
	        put("DECLINED", TtpOutcome.DECLINED);
	        put("TRYAGAIN", TtpOutcome.SELECTAGAIN);
	        put("TRYNEXT", TtpOutcome.TRYNEXT);
    	}
    };

    /**
     * Maps transaction.cvm strings to outcomes whose byte value becomes the DF03 TLV.
     */
    private static HashMap<String, TtpCVMKernelOutcome> cvmResultMap = new HashMap<String, TtpCVMKernelOutcome> () {
    	{
	        put("CVMNotRequired", TtpCVMKernelOutcome.CVM_NOT_REQUIRED);
	        put("CVMSignature", TtpCVMKernelOutcome.SIGNATURE);
	        put("CVMOnlinePIN", TtpCVMKernelOutcome.ONLINE_PIN);
	        put("CVMDeclined", TtpCVMKernelOutcome.CVM_DECLINED);
    	}
    };

    private ContactlessKernel(Context context){

        this.context = context;
        try {
			VACThinClient.getInstance().init(context,"","", null);
			kernelInfoData = new HashMap<String, byte[]>();
			// Keys are the string form of the tag produced by Utils.shortToString.
			kernelInfoData.put(Utils.shortToString((short) 0xDF02), Version.getVersion());
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Later calls return the existing instance and do not use their context argument.
     */
    public static ContactlessKernel getInstance(Context context) {
        if (contactlessKernel == null) {
            contactlessKernel = new ContactlessKernel(context);
        }
        return contactlessKernel;
    }

    public static ContactlessKernel getInstance() {
        return contactlessKernel;
    }

    /**
     * The tag is looked up under its full key and then with the leading zero trimmed, since either
     * form may be stored; only the first byte counts, and any other value, an empty array or no
     * entry gives null.
     */
    private String getTransactionType(HashMap<String,byte[]> data) {
        byte[] value = data.get(Utils.shortToString((short)0x9C));
        if(null == value) {
            value = data.get(Utils.trimLeadingZero(Utils.shortToString((short)0x9C)));
        }
        if(null != value)
        {
            if (value.length > 0) {
                switch (value[0]) {
                    case 0x00: //payment
                        return "Payment";
                    case 0x20: //refund
                        return "Refund";
                }
            }
        }
        return null;
    }
	
	public ContactlessResult performTransaction(NfcTransceiver nfcTransceiver,ContactlessConfiguration configuration) {

	    this.nfcTransceiver = nfcTransceiver;
	    ContactlessConfiguration con = ContactlessConfiguration.getInstance();
        HashMap<String, byte[]> configurationData = con.getTerminalData();
        result = ContactlessResult.getInstance();
        // The result is a singleton, so clearing drops the previous transaction's tags and last
        // APDU.
        result.clear();
        try {
            Transaction transaction = new Transaction();
            // The total transaction amount with two implied decimal places
            transaction.amount = Utils.getHexString(configurationData.get(Utils.shortToString((short)0x9F02)));
            // The ISO8583-1 Processing Code
            transaction.transactionType = getTransactionType(configurationData);

            transaction.emvReader = new ContactlessEmvReader();

            if(configurationData.get(Utils.shortToString((short)0xDF01))==null){
                configurationData.put(Utils.shortToString((short)0xDF01),new byte[]{(byte)0x99,(byte)0x99,(byte)0x99,(byte)0x99,(byte)0x99,(byte)0x99});
            }

            // Transaction fields are read as soon as this call returns, and the callback handler
            // does nothing.
            VACThinClient.getInstance().startTransaction(context, transaction, new TransactionCallbackHandler(),convertToArrayMap(configurationData));

            // Convert CVM to TTP Kernel format to send to the application.
            String tag = Utils.shortToString((short)0xDF03);
            byte[] tagValue = null;
            // With no CVM the DF03 entry keeps a null value; ContactlessResult.setData files DF03
            // under internal data.
            if(transaction.cvm != null) {
                byte cvmValue = cvmResultMap.get(transaction.cvm).getValue();
                tagValue = Utils.toTlv(tag, new byte[]{cvmValue});
            }
            transaction.resultTlv.put(tag, tagValue);
            tag = Utils.shortToString((short)0xDF01);
            transaction.resultTlv.put(tag, ContactlessConfiguration.getInstance().getTerminalData().get(tag));
            result.setData(transaction.resultTlv);
            result.setFinalOutcome(responseMap.get(transaction.finalStatus));
        }catch (Exception e){
            result = ContactlessResult.getInstance();
            result.setFinalOutcome(TtpOutcome.ABORTED);
            e.printStackTrace();
        }
        // Runs after both the success and the exception path.
        VACThinClient.getInstance().clearInternalData();
        return result;
	}

	
	/**
	 * Marks the shared result aborted while keeping the data collected so far.
	 */
	private ContactlessResult setTerminate(){
		ContactlessResult result = ContactlessResult.getInstance();
        HashMap<String, byte[]> resultData = result.getData();
        result.setFinalOutcome(TtpOutcome.ABORTED);
        result.setData(resultData);
        return result;
	}
	
	public HashMap<String, byte[]> getKernelData() {
		return kernelInfoData;
	}
	
	/**
	 * start always reports success, and cancel, stop and activity updates do nothing.
	 */
	private final class ContactlessEmvReader extends EmvReader {
		@Override
		public boolean start() {
			return true;
		}
		@Override
		public byte[] sendAndReceive(byte[] toSend) throws Exception {
			// The command is recorded before transceive, so it remains even if the exchange
			// throws.
			result.setLastCommand(toSend);
            byte[] resp = nfcTransceiver.transceive(toSend);
            // Only the last two response bytes are kept, e.g. bytes 8 and 9 of a ten-byte
            // response.
            result.setLastSW(resp);
			return resp;
		}

		@Override
		public void sendCancel() {
		}
		
		@Override
		public void stop() {
		}
		@Override
		public boolean isCardPresent() {
			return nfcTransceiver.isCardPresent();
		}
		
		@Override
		public void updateActivity(Activity activity) {
		}

		@Override
		public int getInterfaceType() {
			return 1;
		}

		@Override
		public int getActiveInterface() {
			return 1;
		}
		
	}

	  /**
	   * Entries are copied into the ArrayMap that startTransaction takes; the byte arrays
	   * themselves are shared.
	   */
	  private ArrayMap<Object, Object> convertToArrayMap(HashMap<String,byte[]> configurationData){

			ArrayMap<Object, Object> map = new ArrayMap<Object, Object>();
			for(Map.Entry<String,byte[]> entry : configurationData.entrySet()) {
				map.put(entry.getKey(), entry.getValue());
			}
			return map;
	    }

	private final class TransactionCallbackHandler implements VACThinClient.TransactionCallback {

        @Override
        public void onCVM(int i, Transaction transaction) {

        }

        @Override
        public void onComplete(int i, Transaction transaction) {

        }

        @Override
        public void onFailure(int i, Transaction transaction) {

        }

        @Override
        public void onProgress(int i, Transaction transaction) {

        }
    }


}
