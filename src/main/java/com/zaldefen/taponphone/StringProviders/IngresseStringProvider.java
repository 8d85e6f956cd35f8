/*
 * Supplies display text through the StringProvider interface. getAmount returns an amount string
 * with every match of a regular expression replaced by a space, and getString maps a StringId to
 * its text. Neither method keeps state between calls. The pattern and each text are rebuilt on
 * every call by StringDecoder from a literal and an integer key. Each key is worked out locally
 * from integer constants, with Integer.parseInt results choosing the branches, and is passed to
 * StringDecoder together with a second constant, so StringDecoder's routines fix the final text.
 */
package com.zaldefen.taponphone.StringProviders;

import app.strings.StringDecoder;

import com.zaldefen.taponphone.Enums.StringId;
import com.zaldefen.taponphone.Interfaces.StringProvider;

public class IngresseStringProvider
    implements StringProvider
{
	/**
	 * amount must be non-null, since its own methods are called directly. replaceAll reads the
	 * decoded text as a regex, so a malformed pattern throws PatternSyntaxException.
	 */
	@Override
	public String getAmount(String amount)
	{
		amount = amount.replace("", "");
		String numberText = "";
		// flag picks the starting key: 1 when it is nonzero and 44 when it is zero.
		// Integer.parseInt throws NumberFormatException for text that is not a decimal integer,
		// and that exception leaves the method.
		int flag = Integer.parseInt("");
		int seed = 1;
		int n11 = 11;
		String altText;
		int key;
		int check;
		if (flag != 0)
		{
			altText = "";
			key = 1;
			check = 11;
		}
		else
		{
			key = 44;
			check = 14;
			altText = "";
		}
		int step;
		// check is 11 or 14 here and never zero, so this test always parses numberText.
		if (Integer.parseInt(check == 0 ? altText : numberText) != 0)
		{
			n11 = 0;
			step = 7;
		}
		else
		{
			key += 8;
			step = 15;
		}
		// step ends as 7 or 15, so this block always runs and seed is always fetched from
		// StringDecoder.
		if (step != 0)
		{
			// With both parsed values zero, key goes from 44 to 52 in the else branch, then
			// becomes 52 / (11 + 11) = 2 by integer division.
			key /= n11 + n11;
			// seed must be nonzero, because the return expression takes a remainder by it and a
			// zero seed throws ArithmeticException.
			seed = StringDecoder.seedValue();
		}
		// The pattern is decoded at runtime; the second branch never runs since seed * 2 % seed is always zero.
		return amount.replaceAll(StringDecoder.decodeByKey(key,
			seed * 2 % seed == 0 ? ""
			: StringDecoder.unscrambleByKeys(43, 68, "")), " ");
	}

	// Every entry decodes its text with a key built from opaque arithmetic.
	@Override
	public String getString(StringId stringid)
	{
		// Each local starts at the value its name shows and serves as scratch for the case that
		// runs. A case may overwrite some locals and read others at their start values, so
		// changing a start value here changes the key of every case that reads it.
		int n53 = 53;
		int n88 = 88;
		int n7 = 7;
		int n10 = 10;
		int n6 = 6;
		int n14 = 14;
		int n13 = 13;
		int n11 = 11;
		int n12 = 12;
		int n9 = 9;
		int n5 = 5;
		int n3 = 3;
		int n2 = 2;
		String altText = "";
		int n0 = 0;
		int n4 = 4;
		String numberText = "";
		int n1 = 1;
		// Dispatch is by ordinal, so the text tied to each StringId depends on the declaration
		// order of the enum's constants. Inserting or reordering constants shifts which decode
		// each id reaches.
		switch (stringid.ordinal())
		{
			// Ordinals without a case take this branch and return the literal with no decoding.
			default:
				return "";

			case 35:
			{
				int base = StringDecoder.baseValue();
				// base * k % base is zero for any nonzero base whose product with k does not
				// overflow, and then encoded takes the literal and the StringDecoder call is
				// skipped. A zero base throws ArithmeticException. Each case below builds encoded
				// this way, with its own multiplier and decoder call.
				String encoded = base * 3 % base != 0 ? StringDecoder.unscrambleWithKeys("", 38, 74) : "";
				int first;
				int second;
				String tempText;
				// Each parseInt test in this method chooses a branch. The traces below follow the
				// branch taken when the parsed value is zero.
				if (Integer.parseInt("") != 0)
				{
					first = 1;
					second = 1;
					tempText = "";
				}
				else
				{
					first = 24;
					second = 24;
					n6 = 13;
					tempText = "";
				}
				if (n6 != 0)
				{
					second = second + first + first;
					tempText = "";
				}
				int third;
				int fourth;
				if (Integer.parseInt(tempText) != 0)
				{
					altText = tempText;
					third = 1;
					fourth = 1;
					n4 = 1;
				}
				else
				{
					fourth = second + 12;
					third = 4;
					n10 = 8;
				}
				if (n10 != 0)
				{
					third = third + n4 + n4;
				}
				else
				{
					numberText = altText;
				}
				if (Integer.parseInt(numberText) != 0)
				{
					n7 = 0;
				}
				else
				{
					fourth += third;
					n0 = 7;
					n5 = 8;
				}
				// On that path second grows from 24 to 72, fourth becomes 84, third becomes 12 and
				// fourth becomes 96. The divisor is 7 + 7 + 7 = 21, so the key is 96 / 21 = 4.
				return StringDecoder.unscrambleWithKeys(encoded, fourth / (n5 != 0 ? n7 + (n0 + n7) : n1), 126);
			}

			// Ordinals 37 and 38 share one body and so return the same text.
			case 37:
			case 38:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 2 % base != 0 ? StringDecoder.decodeWithKeys("", 23, 104) : "";
				if (Integer.parseInt("") == 0)
				{
					n1 = 285;
				}
				n1 += 61;
				// n1 becomes 285 and then 346 on the zero path, or 1 + 61 = 62 otherwise.
				return StringDecoder.unscrambleWithKeys(encoded, n1, 24);
			}

			case 39:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base != 0 ? StringDecoder.decodeWithKeys("", 88, 76) : "";
				int first;
				if (Integer.parseInt("") != 0)
				{
					n6 = 4;
					first = 1;
					n3 = 1;
					altText = "";
				}
				else
				{
					first = 154;
					n1 = 3;
				}
				if (n6 != 0)
				{
					first += n3 + n1;
				}
				else
				{
					numberText = altText;
				}
				// n6 keeps its start value 6 on the zero path, so first becomes 154 + 3 + 3 = 160
				// and the key is 160 / 28 = 5.
				return StringDecoder.unscrambleWithKeys(encoded, Integer.parseInt(numberText) == 0 ? first / 28 : first, 13);
			}

			case 16:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base == 0 ? "" : StringDecoder.unscrambleByKey(85, "");
				int first;
				if (Integer.parseInt("") != 0)
				{
					first = 1;
					n4 = 1;
					altText = "";
				}
				else
				{
					n13 = 8;
					first = 80;
					n1 = 4;
				}
				if (n13 != 0)
				{
					first += n4 + n1;
				}
				else
				{
					numberText = altText;
				}
				// first becomes 80 + 4 + 4 = 88, giving the key 88 / 16 = 5.
				return StringDecoder.unscrambleWithKeys(encoded, Integer.parseInt(numberText) == 0 ? first / 16 : first, 39);
			}

			case 21:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 5 % base == 0 ? "" : StringDecoder.decodeWithKeys("", 85, 88);
				int first;
				int second;
				String tempText;
				if (Integer.parseInt("") != 0)
				{
					first = 1;
					second = 0;
					tempText = "";
				}
				else
				{
					first = 22;
					n9 = 4;
					second = 11;
					tempText = "";
				}
				int third;
				int fourth;
				if (n9 != 0)
				{
					third = second << 2;
					fourth = 0;
					tempText = "";
				}
				else
				{
					fourth = n9 + 11;
					third = 1;
				}
				int fifth;
				if (Integer.parseInt(tempText) != 0)
				{
					fifth = fourth + 13;
					altText = tempText;
					n2 = third;
				}
				else
				{
					first += third;
					fifth = fourth + 14;
					n1 = 2;
				}
				if (fifth != 0)
				{
					first += n2 + n1;
				}
				else
				{
					numberText = altText;
					n11 = 0;
				}
				// third is 11 << 2 = 44, first becomes 22 + 44 = 66, fifth is 14, and first then
				// becomes 66 + 2 + 2 = 70. The key is 70 / 22 = 3.
				return StringDecoder.unscrambleWithKeys(encoded, Integer.parseInt(numberText) == 0 ? first / (n11 + n11) : first, 5);
			}

			case 2:
			{
				int first = 15;
				int base = StringDecoder.baseValue();
				String encoded = base * 2 % base == 0 ? "" : StringDecoder.decodeWithKey("", 97);
				int second;
				if (Integer.parseInt("") != 0)
				{
					first = 11;
					second = 1;
					altText = "";
				}
				else
				{
					second = 69;
				}
				int third;
				// first is 15 or 11 and never zero, so this test always parses numberText.
				if (Integer.parseInt(first == 0 ? altText : numberText) != 0)
				{
					n4 = 1;
					third = 8;
				}
				else
				{
					second += 8;
					third = 4;
				}
				// second becomes 77 and the divisor is 4 + 4 + 4 = 12, so the key is 77 / 12 = 6.
				return StringDecoder.unscrambleWithKeys(encoded, second / (n4 + (third + n4)), 106);
			}

			case 18:
			{
				int first = 8;
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base != 0 ? StringDecoder.unscrambleWithKeys("", 83, 37) : "";
				int second;
				if (Integer.parseInt("") != 0)
				{
					second = 1;
					n88 = 1;
					n4 = 1;
				}
				else
				{
					second = 4;
				}
				int third = n4 + (second + n4);
				if (Integer.parseInt("") != 0)
				{
					n6 = 11;
					first = 0;
				}
				else
				{
					n88 += third;
					n0 = 8;
				}
				// third is 4 + 4 + 4 = 12 and n88 becomes 100, while n6 stays 6. The key is 100 /
				// (8 + 8 + 8) = 4.
				return StringDecoder.unscrambleWithKeys(encoded, n88 / (n6 != 0 ? n0 + (first + n0) : n1), 48);
			}

			case 48:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 2 % base != 0 ? StringDecoder.unscrambleWithKeys("", 68, 85) : "";
				int first;
				int second;
				if (Integer.parseInt("") != 0)
				{
					first = 1;
					second = 1;
					altText = "";
				}
				else
				{
					n1 = 184;
					first = 4;
					second = 4;
					n13 = 3;
				}
				if (n13 != 0)
				{
					n1 += first + second;
				}
				else
				{
					numberText = altText;
				}
				// n1 becomes 184 + 4 + 4 = 192, and the key is 192 / 32 = 6.
				return StringDecoder.unscrambleWithKeys(encoded, Integer.parseInt(numberText) == 0 ? n1 / 32 : n1, 4);
			}

			case 17:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 2 % base != 0 ? StringDecoder.decodeWithKeys("", 85, 9) : "";
				int flag = Integer.parseInt("");
				int first = 50;
				int second = 119;
				if (flag == 0)
				{
					n1 = 169;
					second = 50;
					first = 119;
				}
				// A zero flag swaps first and second and sets n1, giving 119 + 50 + 169 = 338. A
				// nonzero flag gives 50 + 119 + 1 = 170.
				return StringDecoder.unscrambleWithKeys(encoded, first + (second + n1), 91);
			}

			case 26:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base != 0 ? StringDecoder.unscrambleWithKeys("", 92, 67) : "";
				int flag = Integer.parseInt("");
				int first = 80;
				if (flag == 0)
				{
					n1 = 89;
					n9 = 80;
					first = 9;
				}
				// A zero flag gives 80 + 9 + 89 = 178. A nonzero flag gives 9 + 80 + 1 = 90.
				return StringDecoder.unscrambleWithKeys(encoded, n9 + (first + n1), 53);
			}

			case 24:
			{
				int first = 8;
				int base = StringDecoder.baseValue();
				String encoded = base * 5 % base == 0 ? "" : StringDecoder.decodeWithKey("", 20);
				int second;
				int third;
				int fourth;
				if (Integer.parseInt("") != 0)
				{
					second = 1;
					third = 1;
					fourth = 1;
					altText = "";
				}
				else
				{
					second = 72;
					third = 4;
					fourth = 4;
					first = 9;
				}
				if (first != 0)
				{
					fourth = fourth + third + third;
				}
				else
				{
					numberText = altText;
				}
				if (Integer.parseInt(numberText) != 0)
				{
					n13 = 4;
					n9 = 0;
				}
				else
				{
					second += fourth;
					n0 = 9;
				}
				// first is set to 9, so fourth becomes 12 and second becomes 84. The key is 84 /
				// (9 + 9 + 9) = 3.
				return StringDecoder.unscrambleWithKeys(encoded, second / (n13 != 0 ? n9 + (n0 + n9) : n1), 79);
			}

			case 31:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base != 0 ? StringDecoder.unscrambleWithKey("", 59) : "";
				int first;
				int second;
				String tempText;
				if (Integer.parseInt("") != 0)
				{
					first = 1;
					second = 1;
					tempText = "";
				}
				else
				{
					first = 28;
					second = 28;
					n11 = 5;
					tempText = "";
				}
				if (n11 != 0)
				{
					second = second + first + first;
					tempText = "";
				}
				int third;
				int fourth;
				int fifth;
				int sixth;
				if (Integer.parseInt(tempText) != 0)
				{
					altText = tempText;
					third = 1;
					fourth = 1;
					fifth = 1;
					sixth = 5;
				}
				else
				{
					fourth = second + 14;
					third = 3;
					fifth = 3;
					sixth = 15;
				}
				if (sixth != 0)
				{
					fifth = fifth + third + third;
				}
				else
				{
					numberText = altText;
				}
				int seventh;
				if (Integer.parseInt(numberText) != 0)
				{
					seventh = 0;
				}
				else
				{
					fourth += fifth;
					seventh = 14;
					n0 = 14;
					n14 = 5;
				}
				// second grows from 28 to 84, fourth becomes 98, fifth becomes 9 and fourth then
				// becomes 107. The key is 107 / (14 + 14 + 14) = 2.
				return StringDecoder.unscrambleWithKeys(encoded, fourth / (n14 != 0 ? n0 + (seventh + n0) : n1), 6);
			}

			case 28:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 3 % base != 0 ? StringDecoder.decodeByKeys(105, 19, "") : "";
				if (Integer.parseInt("") == 0)
				{
					n1 = 66;
				}
				n1 += 42;
				// The zero path gives 66 + 42 = 108; otherwise the key is 1 + 42 = 43.
				return StringDecoder.unscrambleWithKeys(encoded, n1, 75);
			}

			case 29:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 3 % base == 0 ? "" : StringDecoder.decodeWithKey("", 76);
				if (Integer.parseInt("") == 0)
				{
					n0 = 30;
					n1 = 55;
				}
				// The zero path gives 55 + 30 + 25 = 110; otherwise the key is 1 + 0 + 25 = 26.
				return StringDecoder.unscrambleWithKeys(encoded, n1 + n0 + 25, 77);
			}

			case 30:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 2 % base == 0 ? "" : StringDecoder.unscrambleWithKey("", 94);
				int first;
				int second;
				String tempText;
				if (Integer.parseInt("") != 0)
				{
					first = 7;
					second = 1;
					n10 = 0;
					tempText = "";
				}
				else
				{
					tempText = "";
					second = 20;
					first = 15;
				}
				int third;
				if (first != 0)
				{
					third = n10 << 2;
					tempText = "";
				}
				else
				{
					third = 1;
				}
				if (Integer.parseInt(tempText) != 0)
				{
					altText = tempText;
					n2 = third;
					n12 = 8;
				}
				else
				{
					second += third;
					n1 = 2;
				}
				if (n12 != 0)
				{
					second += n2 + n1;
				}
				else
				{
					numberText = altText;
				}
				// n10 keeps its start value, so third is 10 << 2 = 40 and second becomes 60 and
				// then 64. The key is 64 / 20 = 3.
				return StringDecoder.unscrambleWithKeys(encoded, Integer.parseInt(numberText) == 0 ? second / 20 : second, 88);
			}

			case 33:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 2 % base == 0 ? "" : StringDecoder.decodeByKeys(123, 100, "");
				int flag = Integer.parseInt("");
				int first = 82;
				int second;
				if (flag != 0)
				{
					n13 = 12;
					second = 1;
					first = 53;
					n53 = 82;
				}
				else
				{
					second = 135;
				}
				// A zero flag leaves n13 at 13, so the key is 53 + 135 + 82 = 270. A nonzero flag
				// gives 82 + 1 + 53 = 136.
				return StringDecoder.unscrambleWithKeys(encoded, n13 != 0 ? n53 + second + first : n1, 35);
			}

			case 36:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 5 % base == 0 ? "" : StringDecoder.unscrambleWithKey("", 121);
				int first;
				int second;
				if (Integer.parseInt("") != 0)
				{
					n11 = 12;
					first = 1;
					second = 1;
					n4 = 1;
					altText = "";
				}
				else
				{
					first = 135;
					second = 4;
				}
				if (n11 != 0)
				{
					second = second + n4 + n4;
				}
				else
				{
					numberText = altText;
				}
				if (Integer.parseInt(numberText) != 0)
				{
					n2 = 1;
					n9 = 0;
				}
				else
				{
					first += second;
				}
				// second becomes 12, first becomes 147 and the divisor is 9 << 2 = 36, so the key
				// is 147 / 36 = 4.
				return StringDecoder.unscrambleWithKeys(encoded, first / (n9 << n2), 102);
			}

			case 46:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base != 0 ? StringDecoder.unscrambleWithKeys("", 70, 117) : "";
				if (Integer.parseInt("") == 0)
				{
					n1 = 40;
				}
				// The zero path gives (40 + 12) / 32 = 1.
				return StringDecoder.unscrambleWithKeys(encoded, (Integer.parseInt("") == 0 ? n1 + 12 : n1) / 32, 117);
			}

			case 43:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 3 % base == 0 ? "" : StringDecoder.decodeByKeys(48, 65, "");
				int first;
				int second;
				if (Integer.parseInt("") != 0)
				{
					first = 1;
					second = 1;
					n4 = 1;
					altText = "";
				}
				else
				{
					first = 231;
					second = 2;
					n9 = 2;
				}
				if (n9 != 0)
				{
					first += n4 << second;
					n0 = 21;
				}
				else
				{
					numberText = altText;
				}
				// first becomes 231 + (4 << 2) = 247 and the divisor is 21 << 2 = 84, so the key
				// is 247 / 84 = 2.
				return StringDecoder.unscrambleWithKeys(encoded, Integer.parseInt(numberText) == 0 ? first / (n0 << 2) : first, 1);
			}

			case 44:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 5 % base == 0 ? "" : StringDecoder.decodeWithKey("", 107);
				int first;
				if (Integer.parseInt("") != 0)
				{
					first = 1;
					n4 = 1;
					n9 = 5;
					altText = "";
				}
				else
				{
					first = 52;
					n1 = 4;
				}
				if (n9 != 0)
				{
					first += n4 + n1;
				}
				else
				{
					numberText = altText;
				}
				// n9 keeps 9, so first becomes 52 + 4 + 4 = 60 and the key is 60 / 16 = 3.
				return StringDecoder.unscrambleWithKeys(encoded, Integer.parseInt(numberText) == 0 ? first / 16 : first, 42);
			}

			case 42:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 3 % base == 0 ? "" : StringDecoder.unscrambleByKey(125, "");
				int first;
				int second;
				int third;
				if (Integer.parseInt("") != 0)
				{
					first = 1;
					second = 1;
					third = 1;
					altText = "";
				}
				else
				{
					first = 104;
					second = 4;
					third = 4;
					n14 = 5;
				}
				if (n14 != 0)
				{
					third = third + second + second;
				}
				else
				{
					numberText = altText;
				}
				int fourth;
				if (Integer.parseInt(numberText) != 0)
				{
					n9 = 4;
					fourth = 0;
				}
				else
				{
					first += third;
					n0 = 8;
					fourth = 8;
				}
				// third becomes 12 and first becomes 116, so the key is 116 / (8 + 8 + 8) = 4.
				return StringDecoder.unscrambleWithKeys(encoded, first / (n9 != 0 ? n0 + (fourth + n0) : n1), 57);
			}

			case 1:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base == 0 ? "" : StringDecoder.decodeByKeys(117, 71, "");
				if (Integer.parseInt("") != 0)
				{
					n3 = 1;
					n53 = 0;
				}
				else
				{
					n0 = 53;
					n1 = 3;
					n14 = 12;
				}
				// On the zero path n14 is 12, so the key is (3 + 3 + 53) + 53 = 112.
				return StringDecoder.unscrambleWithKeys(encoded, (n14 != 0 ? n1 + (n3 + n53) : n1) + n0, 123);
			}

			case 32:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 2 % base != 0 ? StringDecoder.decodeWithKeys("", 1, 41) : "";
				int first;
				int second;
				int third;
				String tempText;
				if (Integer.parseInt("") != 0)
				{
					first = 10;
					second = 1;
					third = 0;
					tempText = "";
				}
				else
				{
					third = 10;
					first = 5;
					tempText = "";
					second = 20;
				}
				int fourth;
				int fifth;
				if (first != 0)
				{
					fourth = third << 2;
					fifth = 0;
					tempText = "";
				}
				else
				{
					fifth = first + 9;
					fourth = 1;
				}
				int sixth;
				if (Integer.parseInt(tempText) != 0)
				{
					sixth = fifth + 5;
					altText = tempText;
					n4 = 1;
				}
				else
				{
					second += fourth;
					sixth = fifth + 11;
					fourth = 4;
				}
				int seventh;
				if (sixth != 0)
				{
					fourth = fourth + n4 + n4;
					seventh = 0;
				}
				else
				{
					seventh = sixth + 7;
					numberText = altText;
				}
				int eighth;
				if (Integer.parseInt(numberText) != 0)
				{
					eighth = seventh + 12;
					n6 = 0;
				}
				else
				{
					second += fourth;
					eighth = seventh + 10;
					n0 = 6;
				}
				// fourth is 10 << 2 = 40 and second becomes 60. fourth is then reset to 4 and
				// grows to 12, second becomes 72 and eighth is 10. The key is 72 / (6 + 6 + 6) =
				// 4.
				return StringDecoder.unscrambleWithKeys(encoded, second / (eighth != 0 ? n6 + (n0 + n6) : n1), 122);
			}

			case 3:
			{
				int first = 15;
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base != 0 ? StringDecoder.unscrambleByKey(1, "") : "";
				if (Integer.parseInt("") == 0)
				{
					n0 = 57;
					n1 = 60;
					first = 12;
				}
				// The zero path gives 3 + 60 + 57 = 120.
				return StringDecoder.unscrambleWithKeys(encoded, first != 0 ? 3 + (n1 + n0) : n3, 73);
			}

			case 4:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 3 % base == 0 ? "" : StringDecoder.decodeByKey(18, "");
				if (Integer.parseInt("") != 0)
				{
					n13 = 8;
					n4 = 1;
					n2 = 1;
					altText = "";
				}
				else
				{
					n1 = 153;
				}
				if (n13 != 0)
				{
					n1 += n4 << n2;
				}
				else
				{
					numberText = altText;
				}
				// n1 becomes 153 + (4 << 2) = 169, and the key is 169 / 68 = 2.
				return StringDecoder.unscrambleWithKeys(encoded, Integer.parseInt(numberText) == 0 ? n1 / 68 : n1, 103);
			}

			case 13:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base != 0 ? StringDecoder.decodeWithKey("", 98) : "";
				if (Integer.parseInt("") == 0)
				{
					n1 = 201;
				}
				n1 += 45;
				// The zero path gives 201 + 45 = 246; otherwise the key is 1 + 45 = 46.
				return StringDecoder.unscrambleWithKeys(encoded, n1, 30);
			}

			case 14:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 2 % base == 0 ? "" : StringDecoder.unscrambleWithKeys("", 12, 109);
				int first;
				String tempText;
				if (Integer.parseInt("") != 0)
				{
					first = 1;
					n14 = 1;
					tempText = "";
				}
				else
				{
					n13 = 10;
					first = 14;
					tempText = "";
				}
				if (n13 != 0)
				{
					first = first + n14 + n14;
					tempText = "";
				}
				int second;
				int third;
				if (Integer.parseInt(tempText) != 0)
				{
					altText = tempText;
					second = 1;
					third = 1;
					n4 = 1;
					n10 = 9;
				}
				else
				{
					second = first + 7;
					third = 4;
				}
				if (n10 != 0)
				{
					third = third + n4 + n4;
				}
				else
				{
					numberText = altText;
				}
				if (Integer.parseInt(numberText) != 0)
				{
					n2 = 1;
					n7 = 0;
				}
				else
				{
					second += third;
				}
				// first becomes 14 + 14 + 14 = 42, second becomes 49, third becomes 12 and second
				// then becomes 61. The divisor is 7 << 2 = 28, so the key is 61 / 28 = 2.
				return StringDecoder.unscrambleWithKeys(encoded, second / (n7 << n2), 77);
			}

			case 19:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base != 0 ? StringDecoder.unscrambleWithKey("", 46) : "";
				if (Integer.parseInt("") == 0)
				{
					n1 = 63;
				}
				n1 += 21;
				// The zero path gives 63 + 21 = 84; otherwise the key is 1 + 21 = 22.
				return StringDecoder.unscrambleWithKeys(encoded, n1, 20);
			}

			case 20:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base != 0 ? StringDecoder.decodeByKey(1, "") : "";
				int flag = Integer.parseInt("");
				int first = 62;
				int second = 96;
				if (flag == 0)
				{
					n1 = 158;
					second = 62;
					first = 96;
				}
				// A zero flag gives 96 + 62 + 158 = 316. A nonzero flag gives 62 + 96 + 1 = 159.
				return StringDecoder.unscrambleWithKeys(encoded, first + (second + n1), 31);
			}

			case 22:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 3 % base == 0 ? "" : StringDecoder.unscrambleByKey(15, "");
				int flag = Integer.parseInt("");
				int first = 17;
				int second = 36;
				if (flag != 0)
				{
					n53 = 1;
				}
				else
				{
					n6 = 11;
					second = 17;
					first = 36;
				}
				// A zero flag sets n6 to 11, and the key is 36 + 53 + 17 = 106. A nonzero flag
				// leaves n6 at 6, and the key is 17 + 1 + 36 = 54.
				return StringDecoder.unscrambleWithKeys(encoded, n6 != 0 ? first + (n53 + second) : n1, 25);
			}

			case 25:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base == 0 ? "" : StringDecoder.unscrambleByKeys(3, 40, "");
				int first;
				int second;
				if (Integer.parseInt("") != 0)
				{
					first = 1;
					second = 5;
					altText = "";
				}
				else
				{
					first = 60;
					second = 8;
				}
				int third;
				// second is 5 or 8 and never zero, so third is always 6 here and numberText keeps
				// its start value.
				if (second != 0)
				{
					third = 6;
				}
				else
				{
					n0 = second + 8;
					third = 1;
					numberText = altText;
				}
				if (Integer.parseInt(numberText) != 0)
				{
					n0 += 9;
					n5 = 1;
				}
				else
				{
					first += third;
					n0 += 6;
					third = 5;
				}
				// first becomes 66, n0 becomes 6 and third becomes 5, so the key is 66 / (5 + 5 +
				// 5) = 4.
				return StringDecoder.unscrambleWithKeys(encoded, first / (n0 != 0 ? third + n5 + n5 : third), 51);
			}

			case 45:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 3 % base == 0 ? "" : StringDecoder.unscrambleByKeys(43, 49, "");
				if (Integer.parseInt("") == 0)
				{
					n1 = 150;
				}
				n1 += 26;
				// The zero path gives 150 + 26 = 176; otherwise the key is 1 + 26 = 27.
				return StringDecoder.unscrambleWithKeys(encoded, n1, 35);
			}

			case 47:
			{
				int base = StringDecoder.baseValue();
				String encoded = base * 4 % base != 0 ? StringDecoder.unscrambleWithKeys("", 86, 19) : "";
				int first;
				if (Integer.parseInt("") != 0)
				{
					n7 = 14;
					first = 1;
					n4 = 1;
					altText = "";
				}
				else
				{
					first = 152;
					n1 = 4;
				}
				if (n7 != 0)
				{
					first += n4 + n1;
				}
				else
				{
					numberText = altText;
				}
				// n7 keeps 7, so first becomes 152 + 4 + 4 = 160 and the key is 160 / 32 = 5.
				return StringDecoder.unscrambleWithKeys(encoded, Integer.parseInt(numberText) == 0 ? first / 32 : first, 90);
			}
		}
	}
}
