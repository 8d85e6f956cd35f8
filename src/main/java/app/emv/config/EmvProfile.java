package app.emv.config;

import app.strings.StringDecoder;
import com.google.gson.annotations.SerializedName;

public class EmvProfile {

    public static final String DEFAULT_PURCHASE_DATA_PROFILE = "";
    public static final String DEFAULT_REFUND_DATA_PROFILE = "";

    @SerializedName("minlen")
    public int minlen = 7;

    @SerializedName("asi")
    public boolean asi = true;

    @SerializedName("kernelID")
    public String kernelId;

    @SerializedName("data")
    public String[] data;

    @SerializedName("aid")
    public String aid;

    @SerializedName("product")
    public String product;

    public EmvProfile(String data0, String aid, String product, String data2, String data3, String data4,
                      String data1, String data5, String data6, String data7, String data8, String data9,
                      String data10, String data11) {
        int seed = StringDecoder.guardSeed();
        kernelId = StringDecoder.decode(2,
                seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 123, 52));

        // Data templates are decoded at runtime
        String[] entries = new String[12];
        seed = StringDecoder.guardSeed();
        entries[0] = StringDecoder.decode(2, seed * 4 % seed != 0 ? StringDecoder.decodeRotated(47, 14, "") : "");
        seed = StringDecoder.guardSeed();
        entries[1] = StringDecoder.decode(158, seed * 2 % seed != 0 ? StringDecoder.decode(90, "") : "");
        seed = StringDecoder.guardSeed();
        entries[2] = StringDecoder.decode(348, seed * 2 % seed != 0 ? StringDecoder.decodeShifted("", 107, 53) : "");
        seed = StringDecoder.guardSeed();
        entries[3] = StringDecoder.decode(1, seed * 3 % seed == 0 ? "" : StringDecoder.decode("", 79));
        seed = StringDecoder.guardSeed();
        entries[4] = StringDecoder.decode(4, seed * 5 % seed != 0 ? StringDecoder.decode(106, "") : "");
        seed = StringDecoder.guardSeed();
        entries[5] = StringDecoder.decode(102, seed * 5 % seed == 0 ? "" : StringDecoder.decode(126, ""));
        seed = StringDecoder.guardSeed();
        entries[6] = StringDecoder.decode(122, seed * 3 % seed == 0 ? "" : StringDecoder.decodeRotated(19, ""));
        seed = StringDecoder.guardSeed();
        entries[7] = StringDecoder.decode(230, seed * 2 % seed == 0 ? "" : StringDecoder.decodeRotated(23, ""));
        seed = StringDecoder.guardSeed();
        entries[8] = StringDecoder.decode(1, seed * 4 % seed != 0 ? StringDecoder.decodeRotated(86, 75, "") : "");
        seed = StringDecoder.guardSeed();
        entries[9] = StringDecoder.decode(140, seed * 3 % seed == 0 ? "" : StringDecoder.decodeRotated(118, ""));
        seed = StringDecoder.guardSeed();
        entries[10] = StringDecoder.decode(1, seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 113));
        seed = StringDecoder.guardSeed();
        entries[11] = StringDecoder.decode(276, seed * 2 % seed == 0 ? "" : StringDecoder.decodeRotated(50, 73, ""));
        this.data = entries;
        this.aid = aid;
        this.product = product;

        entries[0] = data0;
        seed = StringDecoder.guardSeed();
        entries[1] = StringDecoder.decode(3, seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 121, 44)) + data1;

        // Placeholders in the decoded templates are replaced with the given values
        seed = StringDecoder.guardSeed();
        this.data[2] = this.data[2].replace(StringDecoder.decode(5,
                seed * 5 % seed != 0 ? StringDecoder.decodeShifted("", 27) : ""), data2);
        seed = StringDecoder.guardSeed();
        this.data[3] = this.data[3].replace(StringDecoder.decode(3,
                seed * 5 % seed == 0 ? "" : StringDecoder.decodeRotated(96, "")), data3);
        seed = StringDecoder.guardSeed();
        this.data[4] = this.data[4].replace(StringDecoder.decode(310,
                seed * 5 % seed != 0 ? StringDecoder.decodeRotated(82, 58, "") : ""), data4);
        seed = StringDecoder.guardSeed();
        this.data[5] = this.data[5].replace(StringDecoder.decode(6,
                seed * 2 % seed == 0 ? "" : StringDecoder.decodeRotated(107, 22, "")), data5);
        seed = StringDecoder.guardSeed();
        this.data[6] = this.data[6].replace(StringDecoder.decode(130,
                seed * 5 % seed == 0 ? "" : StringDecoder.decodeShifted("", 59)), data6);
        seed = StringDecoder.guardSeed();
        this.data[7] = this.data[7].replace(StringDecoder.decode(286,
                seed * 3 % seed != 0 ? StringDecoder.decode(100, "") : ""), data7);
        seed = StringDecoder.guardSeed();
        this.data[8] = this.data[8].replace(StringDecoder.decode(168,
                seed * 2 % seed == 0 ? "" : StringDecoder.decodeRotated(115, "")), data8);
        seed = StringDecoder.guardSeed();
        this.data[9] = this.data[9].replace(StringDecoder.decode(230,
                seed * 4 % seed == 0 ? "" : StringDecoder.decodeRotated(63, 5, "")), data9);
        seed = StringDecoder.guardSeed();
        this.data[10] = this.data[10].replace(StringDecoder.decode(5,
                seed * 4 % seed != 0 ? StringDecoder.decodeShifted(83, 58, "") : ""), data10);
        seed = StringDecoder.guardSeed();
        this.data[11] = this.data[11].replace(StringDecoder.decode(5,
                seed * 4 % seed != 0 ? StringDecoder.decodeShifted("", 66, 61) : ""), data11);
    }
}
