package com.elsavo.hyphenation.utils;

import com.elsavo.hyphenation.HyphenationLanguageNames;
import com.elsavo.hyphenation.HyphenationProcessData;

/**
 * <P>Utility class for "sowing" the weights of the hyphen marks after their evaluation.</P>
 * <P>The functions inside are slightly differ in their main functionality so being joined
 * in this class they make it more "reliable".</P>
 */
public class PlantUtils implements HyphenationLanguageNames {

	/**
	 * Set the character ch to the hyphenation array position pos in <BR>
	 * accordance with the importance of the ranking digits. <BR>
	 * Remarks: the source HYPHENATED data may has digit different from dot on the position <BR>
	 * that the system wants to replace without averaging the values - this is correct,
	 * <BR>
	 *
	 * @param hd
	 *            the IN/OUT interface.
	 * @param pos
	 *            the position to put in.
	 * @param ch
	 *            the characters that is placed.
	 * @return always 0.
	 */
	public static int plantOneChar(HyphenationProcessData hd, int pos, char ch) {

		// Get the parameters.
		short nhy = hd.getCheckingResultCode();
		// The checking result code serves as the count of planted marks and is updated here.
		StringBuffer strHYArray = hd.getHyphenPosition();

		// Check for the current processing character around the effective
		// boundaries.
		if (hd.getEffectiveStart() >= pos && hd.getEffectiveEnd() <= pos) {
			return 0;
		}

		// The position in the hyphen array according to the real output of the
		// LC_WORD.
		if (pos >= 0 && pos < strHYArray.length()) {
			// Set the character in the current position.
			if ('n' == ch || '.' == ch) { // the point to the character to be deleted.

				// Exclude possible previous "count" of hyphens.
				if (CharUtils.isHyphenArrayChar(strHYArray.charAt(pos))) {
					// Clearing or blocking an existing mark lowers the count. The branches below
					// put a new mark only onto '.' or a digit, so 'n' keeps later marks out.
					strHYArray.setCharAt(pos, ch);
					nhy--;
				} else {
					strHYArray.setCharAt(pos, ch);
				}
			} else if ('.' == strHYArray.charAt(pos)) {
				strHYArray.setCharAt(pos, ch);
				// A mark on an empty position raises the count.
				nhy++;
			} else if (CharUtils.isDigit(strHYArray.charAt(pos)) && CharUtils.isDigit(ch)) {

				// WEYGHT_ONE and WEYGHT_TWO replace any digit, and an existing one of them is kept
				// against other digits. Otherwise the higher digit wins, and the count does not
				// change.
				if (WEYGHT_ONE == ch || WEYGHT_TWO == ch) {
					strHYArray.setCharAt(pos, ch);
				} else if (WEYGHT_ONE == strHYArray.charAt(pos) || WEYGHT_TWO == strHYArray.charAt(pos)) {
					// Nothing to do.
				} else if (ch > strHYArray.charAt(pos)) {
					// Move the data to the current position.
					strHYArray.setCharAt(pos, ch);
					// In the other case, nothing to do - it is the other
					// hyphens
					// processing according to the other rules or the basic
					// one.
				}
			}
		}

		// Set the parameters again to the reference holder - usually the
		// source.
		hd.setCheckingResultCode(nhy);

		return 0;
	}

	/**
	 * <P>Plant the current weight or value to the positions according to its creaed area.</P>
	 * <P>The <b>hd</b> parameter must be an output container with information and will
	 * containing the processed value.</P>
	 * @param hd - the provided working object with information.
	 * @param start -- the correct actual LC_WORD position from where
	 * comparison starts. The caller must calculate this positions according to
	 * the function appropriation.
	 * @param forward -- whether the proto is read forwards or backwards.
	 * @param proto -- the ranking sequence to plant.
	 * @param ch -- the character to be set to the corresponding position of
	 * HYPHEN_ARRAY or in the PROTO area.
	 * @return always 0.
	 *
	 * Remark, using this function you have to notice that the ranking word must
	 * has the base pattern -&lt;digit&gt;: and all digits you need like that
	 * digits.
	 */
	public static int plantWeightOfHyphen(HyphenationProcessData hd, int start, boolean forward, StringBuffer proto, char ch) {

		// Get the parameter.
		short nhy = hd.getCheckingResultCode();
		StringBuffer strHYArray = hd.getHyphenPosition();

		// Initialize the boundaries.
		// The position of LC_WORD where where start the planting.
		int iLCWordPos = start;
		// The position in ranking ProtoSequence - end according to the reading.
		int iProtoPos;

		// Set the 'iterator' boundaries.
		int step, offset;
		// Forward, start is the first compared position, and offset -1 puts a mark on the letter
		// just passed. Backward protos were collected right to left, so reading them from the end
		// walks the word left to right. start is then one left of the first letter, and offset 0
		// gives the same placement.
		if (forward) {
			step = 1;
			offset = -1;
			iProtoPos = 0;
		} else {
			step = -1;
			offset = 0;
			iProtoPos = proto.length() - 1;
		}

		// Start the main loop for processing the proto and the cycle.
		for (; iProtoPos >= 0 && iProtoPos < proto.length(); iProtoPos += step) {

			// We have to plant the possible ranking not on the position
			// indicated in the
			// from the upper function, but one position backward - e.g. on the
			// previous character.
			if ('-' == proto.charAt(iProtoPos) || CharUtils.isDigit(proto.charAt(iProtoPos))) {
				// Forward from 1 with proto "ab-c", the position is 3 after 'a' and 'b', so the
				// '-' lands on 2.
				int pos = iLCWordPos + offset;
				if ('n' == ch) {
					plantOneChar(hd, pos, 'n');
				} else {
					// Set a ranking digit to the hyphen character or an a
					// number
					// into array position.
					if (CharUtils.isDigit(proto.charAt(iProtoPos))) {
						// The digit also replaces ch for every later '-' in this proto.
						ch = proto.charAt(iProtoPos);
					}
					plantOneChar(hd, pos, ch);
				}
			} else {
				// Stay and correct the "actual" position according to the
				// sequence and non hyphenatable character; is a normal
				// character.
				iLCWordPos++;
			}
		}
		return 0;
	}

}
