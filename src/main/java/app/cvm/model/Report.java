/*
 * Report holds eleven public string fields that callers fill through setters or direct assignment,
 * and render turns them into one multi-line text block. render decodes each piece of fixed text
 * through StringDecoder: headers, section lines, per-field format templates and labels. It then
 * formats each field value into its template, so the fields must be set before render is called
 * for their values to appear. Each call to render reads the fields as they stand at that moment.
 */
package app.cvm.model;

import app.strings.StringDecoder;

/**
 * The fields are public, so they can be read or assigned without the setters. country has no
 * setter, so it changes only by direct assignment.
 */
public class Report {

    /**
     * Every field starts as null until something assigns it, and render passes whatever value it
     * holds straight to String.format.
     */
    public String name;
    public String street;
    public String city;
    public String zipCode;
    public String phone;
    public String email;
    public String country;
    public String region;
    public String website;
    public String notes;
    public String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setStreet(String street) { this.street = street;}
    public void setCity(String city) {
        this.city = city;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Every output line ends with System.lineSeparator, so the same report differs between
     * platforms that use different line endings. Output order is a header, a blank line, two
     * decoded lines, then name, street and city. A section line follows, then zip code, phone and
     * email. Another section line follows, then country, region, website, notes, description and a
     * closing line.
     */
    public String render() {

        // The decoded value is not used.
        int check = StringDecoder.opaqueInt();
        // The third argument is chosen per call. If check times the factor leaves no remainder
        // modulo check, the empty string is passed; otherwise a variant's result is passed. For
        // example, check 7 gives 21 % 7 = 0, so "" is used. A zero from opaqueInt would make %
        // throw ArithmeticException before decode runs. The same pattern repeats for every decode
        // below.
        StringDecoder.decode(2, 105, check * 3 % check == 0 ? "" : StringDecoder.decodeVariant(107, 49, ""));

        StringBuilder stringBuilder = new StringBuilder();

        check = StringDecoder.opaqueInt();
        // The first decoded piece is the first text in the report.
        stringBuilder.append(StringDecoder.decode(5, 59, check * 2 % check != 0 ? StringDecoder.shiftVariant("", 98) : ""));

        // A separator, an empty append and a second separator end the header line and leave one
        // blank line after it.
        stringBuilder.append(System.lineSeparator());
        stringBuilder.append("");
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        stringBuilder.append(StringDecoder.decode(3, 119, check * 2 % check != 0 ? StringDecoder.scramble("", 49, 19) : ""));

        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        stringBuilder.append(StringDecoder.decode(336, 105, check * 5 % check != 0 ? StringDecoder.maskVariant(107, "") : ""));

        stringBuilder.append(System.lineSeparator());

        // Each field line is a decoded format filled with a decoded label and the value twice.
        check = StringDecoder.opaqueInt();
        // The template and label are fetched again for every field, and template and label are
        // reused only as scratch variables. String.format ignores trailing arguments a template
        // does not use, so a template with one specifier simply drops the repeated value. A
        // template asking for more than three arguments would throw
        // MissingFormatArgumentException.
        String template = StringDecoder.decode(4, 99, check * 3 % check != 0 ? StringDecoder.shiftVariant("", 112) : "");
        check = StringDecoder.opaqueInt();
        String label = StringDecoder.decode(116, 6, check * 2 % check != 0 ? StringDecoder.decode(106, 57, "") : "");
        // If the template prints this argument with %s, a name that was never set appears as the
        // text null rather than failing.
        stringBuilder.append(String.format(template, label, this.name, this.name));
        stringBuilder.append("");
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        template = StringDecoder.decode(2, 123, check * 4 % check == 0 ? "" : StringDecoder.scrambleVariant("", 115, 5));
        check = StringDecoder.opaqueInt();
        label = StringDecoder.decode(168, 42, check * 4 % check == 0 ? "" : StringDecoder.mask(107, ""));
        stringBuilder.append(String.format(template, label, this.street, this.street));
        stringBuilder.append("");
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        template = StringDecoder.decode(338, 117, check * 2 % check != 0 ? StringDecoder.decodeVariant(48, 64, "") : "");
        check = StringDecoder.opaqueInt();
        label = StringDecoder.decode(5, 107, check * 4 % check == 0 ? "" : StringDecoder.scramble("", 70, 72));
        stringBuilder.append(String.format(template, label, this.city, this.city));
        stringBuilder.append("");
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        // This decoded line is appended without formatting, so it carries no field value. It
        // separates the city line from the zip code line.
        stringBuilder.append(StringDecoder.decode(178, 113, check * 3 % check == 0 ? "" : StringDecoder.scrambleVariant("", 3, 65)));

        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        template = StringDecoder.decode(154, 76, check * 4 % check != 0 ? StringDecoder.decodeVariant(22, 83, "") : "");
        check = StringDecoder.opaqueInt();
        label = StringDecoder.decode(216, 112, check * 5 % check == 0 ? "" : StringDecoder.decodeVariant(8, 109, ""));
        // The zip code is kept as a String, so leading zeros or letters reach the template exactly
        // as they were set.
        stringBuilder.append(String.format(template, label, this.zipCode, this.zipCode));
        stringBuilder.append("");
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        template = StringDecoder.decode(246, 122, check * 4 % check != 0 ? StringDecoder.scramble("", 3, 70) : "");
        check = StringDecoder.opaqueInt();
        label = StringDecoder.decode(268, 8, check * 4 % check != 0 ? StringDecoder.shiftVariant("", 14) : "");
        stringBuilder.append(String.format(template, label, this.phone, this.phone));
        stringBuilder.append("");
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        template = StringDecoder.decode(5, 68, check * 4 % check == 0 ? "" : StringDecoder.mask(100, ""));
        check = StringDecoder.opaqueInt();
        label = StringDecoder.decode(2, 61, check * 3 % check == 0 ? "" : StringDecoder.scramble("", 63, 61));
        stringBuilder.append(String.format(template, label, this.email, this.email));
        stringBuilder.append("");
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        // A second unformatted decoded line sits between the email line and the country line.
        stringBuilder.append(StringDecoder.decode(4, 6, check * 3 % check != 0 ? StringDecoder.decode(66, 86, "") : ""));

        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        template = StringDecoder.decode(5, 23, check * 2 % check == 0 ? "" : StringDecoder.decodeVariant(59, 23, ""));
        check = StringDecoder.opaqueInt();
        label = StringDecoder.decode(3, 23, check * 2 % check == 0 ? "" : StringDecoder.shiftVariant("", 48));
        // country is formatted like the other fields, even though it can only be filled by
        // assigning the public field directly.
        stringBuilder.append(String.format(template, label, this.country, this.country));
        stringBuilder.append("");
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        template = StringDecoder.decode(3, 27, check * 3 % check == 0 ? "" : StringDecoder.shift("", 49));
        check = StringDecoder.opaqueInt();
        label = StringDecoder.decode(272, 54, check * 5 % check != 0 ? StringDecoder.decode(87, 74, "") : "");
        stringBuilder.append(String.format(template, label, this.region, this.region));
        stringBuilder.append("");
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        template = StringDecoder.decode(304, 67, check * 5 % check == 0 ? "" : StringDecoder.mask(15, ""));
        check = StringDecoder.opaqueInt();
        label = StringDecoder.decode(4, 119, check * 2 % check != 0 ? StringDecoder.scramble("", 86, 9) : "");
        stringBuilder.append(String.format(template, label, this.website, this.website));
        stringBuilder.append("");
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        template = StringDecoder.decode(208, 83, check * 4 % check == 0 ? "" : StringDecoder.mask(86, ""));
        check = StringDecoder.opaqueInt();
        label = StringDecoder.decode(5, 9, check * 4 % check != 0 ? StringDecoder.decode(21, 39, "") : "");
        stringBuilder.append(String.format(template, label, this.notes, this.notes));
        stringBuilder.append("");
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        template = StringDecoder.decode(3, 46, check * 2 % check == 0 ? "" : StringDecoder.mask(26, ""));
        check = StringDecoder.opaqueInt();
        label = StringDecoder.decode(5, 121, check * 5 % check != 0 ? StringDecoder.shiftVariant("", 36) : "");
        // Description is the last formatted field. Unlike the other field blocks, it has no empty
        // append before its separator, which changes nothing in the output.
        stringBuilder.append(String.format(template, label, this.description, this.description));
        stringBuilder.append(System.lineSeparator());

        check = StringDecoder.opaqueInt();
        // The closing decoded line is followed by a separator, so the returned text always ends
        // with a line break; the empty append after it adds nothing.
        stringBuilder.append(StringDecoder.decode(5, 105, check * 4 % check != 0 ? StringDecoder.maskVariant(1, "") : ""));
        stringBuilder.append(System.lineSeparator());
        stringBuilder.append("");

        // The builder is local and each call creates a new one, so no text carries over between
        // calls. A setter call made after render returns does not alter a string already returned.
        final String result = stringBuilder.toString();
        return result;
    }

}
