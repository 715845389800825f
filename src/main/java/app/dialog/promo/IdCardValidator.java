/*
 * Validates ID number strings through a chain of checks in checkIdNumber, and the first failing
 * check returns a status string. In order, it checks the base format by pattern, the date format,
 * the age limit, a date not in the future, the month and day ranges and the region prefix. For
 * 18-character input it also checks the last character against a weighted sum. All patterns,
 * statuses and table entries come from StringTable decoders. Every check returns early on failure
 * except the final comparison, so result keeps its initial value when all checks pass or an
 * exception is caught.
 */
package app.dialog.promo;

import app.util.text.StringTable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class IdCardValidator {

	/**
	 * True only when the whole string matches the decoded pattern, because matches() needs a full
	 * match, not a substring.
	 */
	public static boolean isValidDate(String chk_date) {
		boolean valid = false;
		if (Pattern.compile(StringTable.StringDecoder.decode(new byte[] {}, 182)).matcher(chk_date).matches())
			valid = true;
		return valid;
	}

	/**
	 * Builds a new table on every call. checkIdNumber only tests whether a two-character prefix is
	 * a key, so the values never affect its result. A put with a key already present replaces the
	 * earlier value.
	 */
	public static Hashtable provinceCodes() {
		Hashtable map = new Hashtable();
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 38), StringTable.StringDecoder.decode(new byte[] {}, 30));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 7), StringTable.StringDecoder.decode(new byte[] {}, 235));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 189), StringTable.StringDecoder2.decode(new byte[] {}, 174));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 249), StringTable.StringDecoder2.decode(new byte[] {}, 90));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 50), StringTable.StringDecoder2.decode(new byte[] {}, 164));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 248), StringTable.StringDecoder.decode(new byte[] {}, 50));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 107), StringTable.StringDecoder2.decode(new byte[] {}, 200));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 78), StringTable.StringDecoder2.decode(new byte[] {}, 88));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 54), StringTable.StringDecoder.decode(new byte[] {}, 71));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 155), StringTable.StringDecoder2.decode(new byte[] {}, 218));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 171), StringTable.StringDecoder.decode(new byte[] {}, 250));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 58), StringTable.StringDecoder.decode(new byte[] {}, 123));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 140), StringTable.StringDecoder2.decode(new byte[] {}, 47));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 78), StringTable.StringDecoder.decode(new byte[] {}, 84));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 161), StringTable.StringDecoder2.decode(new byte[] {}, 17));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 152), StringTable.StringDecoder.decode(new byte[] {}, 151));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 28), StringTable.StringDecoder.decode(new byte[] {}, 48));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 104), StringTable.StringDecoder.decode(new byte[] {}, 248));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 146), StringTable.StringDecoder.decode(new byte[] {}, 27));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 149), StringTable.StringDecoder.decode(new byte[] {}, 36));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 166), StringTable.StringDecoder2.decode(new byte[] {}, 192));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 100), StringTable.StringDecoder.decode(new byte[] {}, 209));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 138), StringTable.StringDecoder.decode(new byte[] {}, 8));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 66), StringTable.StringDecoder2.decode(new byte[] {}, 173));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 92), StringTable.StringDecoder.decode(new byte[] {}, 198));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 78), StringTable.StringDecoder.decode(new byte[] {}, 193));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 15), StringTable.StringDecoder2.decode(new byte[] {}, 184));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 16), StringTable.StringDecoder.decode(new byte[] {}, 184));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 44), StringTable.StringDecoder2.decode(new byte[] {}, 78));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 20), StringTable.StringDecoder2.decode(new byte[] {}, 119));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 218), StringTable.StringDecoder2.decode(new byte[] {}, 69));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 26), StringTable.StringDecoder2.decode(new byte[] {}, 201));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 52), StringTable.StringDecoder2.decode(new byte[] {}, 9));
		map.put(StringTable.StringDecoder.decode(new byte[] {}, 43), StringTable.StringDecoder2.decode(new byte[] {}, 226));
		map.put(StringTable.StringDecoder2.decode(new byte[] {}, 228), StringTable.StringDecoder2.decode(new byte[] {}, 52));
		return map;
	}

	/**
	 * Full match of the base against the decoded pattern. This gates the substring and parseInt
	 * calls that follow, and any exception they still throw is caught at the end.
	 */
	public static boolean isValidIdBase(String idBase) {
		boolean valid = false;
		if (Pattern.compile(StringTable.StringDecoder.decode(new byte[] {}, 11)).matcher(idBase).matches())
			valid = true;
		return valid;
	}

	/**
	 * Checks a 15- or 18-character ID number (length, format, birth date,
	 * region prefix and check character) and returns a status string.
	 */
	public static String checkIdNumber(String idNum) {
		// Initial status, returned when every check passes (including a 15-character number, which
		// has no check character to compare) or when an exception is caught.
		String result = StringTable.StringDecoder.decode(new byte[] {}, 205);
		// Eleven check characters, indexed by the weighted sum modulo 11, which always lies from 0
		// to 10.
		String[] checkCodes = { StringTable.StringDecoder2.decode(new byte[] {}, 153), StringTable.StringDecoder.decode(new byte[] {}, 124), StringTable.StringDecoder2.decode(new byte[] {}, 157), StringTable.StringDecoder.decode(new byte[] {}, 141), StringTable.StringDecoder2.decode(new byte[] {}, 108), StringTable.StringDecoder2.decode(new byte[] {}, 169),
				StringTable.StringDecoder.decode(new byte[] {}, 120), StringTable.StringDecoder.decode(new byte[] {}, 16), StringTable.StringDecoder.decode(new byte[] {}, 109), StringTable.StringDecoder.decode(new byte[] {}, 109), StringTable.StringDecoder2.decode(new byte[] {}, 116) };
		// Seventeen weights parsed with parseInt, one for each base character in the sum loop.
		String[] weights = { StringTable.StringDecoder2.decode(new byte[] {}, 239), StringTable.StringDecoder.decode(new byte[] {}, 145), StringTable.StringDecoder.decode(new byte[] {}, 189), StringTable.StringDecoder2.decode(new byte[] {}, 254), StringTable.StringDecoder.decode(new byte[] {}, 76), StringTable.StringDecoder.decode(new byte[] {}, 10),
				StringTable.StringDecoder.decode(new byte[] {}, 87), StringTable.StringDecoder2.decode(new byte[] {}, 253), StringTable.StringDecoder2.decode(new byte[] {}, 183), StringTable.StringDecoder.decode(new byte[] {}, 105), StringTable.StringDecoder2.decode(new byte[] {}, 141), StringTable.StringDecoder.decode(new byte[] {}, 6), StringTable.StringDecoder2.decode(new byte[] {}, 108), StringTable.StringDecoder2.decode(new byte[] {}, 191),
				StringTable.StringDecoder.decode(new byte[] {}, 204), StringTable.StringDecoder2.decode(new byte[] {}, 122), StringTable.StringDecoder2.decode(new byte[] {}, 183) };
		try {
			// A null number throws here and is caught, so the method returns the initial status.
			if (idNum.length() != 15 && idNum.length() != 18) {
				result = StringTable.StringDecoder2.decode(new byte[] {}, 73);
				return result;
			}
			String idBase = "";
			if (idNum.length() == 18) {
				idBase = idNum.substring(0, 17);
			} else if (idNum.length() == 15) {
				// The 15-character form is widened by inserting decoded text after its first six
				// characters. It then goes through the same checks as the first 17 characters of
				// the long form.
				idBase = idNum.substring(0, 6) + StringTable.StringDecoder2.decode(new byte[] {}, 56) + idNum.substring(6, 15);
			}
			if (!isValidIdBase(idBase)) {
				result = StringTable.StringDecoder2.decode(new byte[] {}, 113);
				return result;
			}
			// The year comes from base characters 6 to 9, the month from 10 to 11 and the day from
			// 12 to 13.
			String dateStr = idBase.substring(6, 10);
			String monthStr = idBase.substring(10, 12);
			String dayStr = idBase.substring(12, 14);
			String chk_date = dateStr + StringTable.StringDecoder.decode(new byte[] {}, 59) + monthStr + StringTable.StringDecoder2.decode(new byte[] {}, 229) + dayStr;
			if (!isValidDate(chk_date)) {
				result = StringTable.StringDecoder2.decode(new byte[] {}, 254);
				return result;
			}
			GregorianCalendar cal = new GregorianCalendar();
			// The format pattern is decoded. The string built for parse uses its own decoded
			// separators and must fit that pattern, or the ParseException is caught and the
			// initial status returned.
			SimpleDateFormat sdf = new SimpleDateFormat(StringTable.StringDecoder.decode(new byte[] {}, 51));
			int year = cal.get(GregorianCalendar.YEAR);
			int curD = Integer.parseInt(dateStr);
			// Only the years are compared here. A birth year more than 150 below the current year
			// fails, so 151 years apart fails and 150 passes.
			if (year - curD > 150) {
				result = StringTable.StringDecoder2.decode(new byte[] {}, 86);
				return result;
			}
			Date d1 = sdf.parse(dateStr + StringTable.StringDecoder2.decode(new byte[] {}, 30) + monthStr + StringTable.StringDecoder2.decode(new byte[] {}, 253) + dayStr);
			Date d2 = cal.getTime();
			// A negative difference means the birth date lies after the current moment, and it
			// gets the same status as the age check.
			long intval = d2.getTime() - d1.getTime();
			if (intval < 0L) {
				result = StringTable.StringDecoder2.decode(new byte[] {}, 86);
				return result;
			}
			// SimpleDateFormat is lenient by default, so parse accepts out-of-range months and
			// days by rolling them over. These explicit checks catch 0 and values above 12 or 31.
			int month = Integer.parseInt(monthStr);
			if (month > 12 || month == 0) {
				result = StringTable.StringDecoder.decode(new byte[] {}, 18);
				return result;
			}
			int day = Integer.parseInt(dayStr);
			if (day > 31 || day == 0) {
				result = StringTable.StringDecoder2.decode(new byte[] {}, 36);
				return result;
			}
			Hashtable pcodeMap = provinceCodes();
			// The first two base characters must be a key in provinceCodes.
			if (pcodeMap.get(idBase.substring(0, 2)) == null) {
				result = StringTable.StringDecoder.decode(new byte[] {}, 173);
				return result;
			}
			// Weighted digit sum modulo 11 selects the expected check character
			int sum = 0;
			// Every base character is parsed as a digit and multiplied by its weight. For example,
			// a sum of 100 gives 100 % 11 = 1, which selects checkCodes[1].
			for (int i = 0; i < 17; i++) {
				String chk = String.valueOf(idBase.charAt(i));
				sum += Integer.parseInt(chk) * Integer.parseInt(weights[i]);
			}
			int parity = sum % 11;
			String valCode = checkCodes[parity];

			idBase = idBase + valCode;
			// Only 18-character input is compared with the rebuilt number, so every character,
			// including its case, must match exactly.
			if (idNum.length() == 18 && !idBase.equals(idNum)) {
				// This failure does not return early, but its status still reaches the final
				// return.
				result = StringTable.StringDecoder.decode(new byte[] {}, 235);
			}
		} catch (Exception e) {
			// Any exception, such as a NumberFormatException or ParseException, is printed and the
			// current status is returned.
			e.printStackTrace();
		}
		return result;
	}
}
