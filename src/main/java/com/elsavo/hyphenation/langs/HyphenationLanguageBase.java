package com.elsavo.hyphenation.langs;

import com.elsavo.hyphenation.HyphenationLanguageNames;
import com.elsavo.hyphenation.HyphenationProcessData;
import com.elsavo.hyphenation.HyphenationProcessDataImpl;
import com.elsavo.hyphenation.utils.CharUtils;
import com.elsavo.hyphenation.utils.PlantUtils;
import com.elsavo.hyphenation.utils.ProtoStringStore;

/**
 * <P>The base class for the language processing.</P>
 *
 */
public class HyphenationLanguageBase extends HyphenationProcessDataImpl implements HyphenationLanguage, HyphenationLanguageNames {

    /**
     * <P>At least a given the word size is required for hyphenation.</P>
     */
    protected long lNoHyphenSize = -1;

    /**
     * <P>Can the hyphen be placed on the first character of the word.</P>
     */
    protected boolean bNoHyphenOnFirstChar = true;

    /**
     * <P>The Language ID of the current hyphenation.</P>
     */
    protected long lLanguageID = BASE_LANGID;

    /**
     * <P>The set of prefixes, suffixes and exceptions used for hyphenation.</P>
     */
    protected ProtoStringStore stringsStore = null;

    /**
     * <P>Is there a restriction to hyphen on apostrophe marks.</P>
     */
    protected boolean isNoHyphenAroundApostrophe = true;

    /**
     * <P>The vowel characters for this language implementation.</P>
     */
    protected char[] caVowelChars;

    /**
     * <P>Default constructor.</P>
     */
    public HyphenationLanguageBase() {
    }

    /**
     * <P>Constructor taking a debug flag, which is not used.</P>
     * @param bDebugOn the debug mode flag.
     */
    public HyphenationLanguageBase(boolean bDebugOn) {
    }

    /**
     * <P>Function of the language ID retrieval.</P>
     * @return the Language ID.
     */
    public long getLanguageID() {
        return lLanguageID;
    }

    /**
     * <P>Function for the hyphenation rules processing.</P>
     * <P>The <b>hyphenationData</b> is <b>IN/OUT</b> and provide the source
     * and result data.</P>
     * @param hyphenationData - Input/Output object with all needed information.
     * @see HyphenationProcessData
     */
    public final void execute(HyphenationProcessData hyphenationData) {

        boolean bContinueHyphenation = true;
        // Running total for the whole word: the marks planted in each subword plus one for every
        // hard hyphen.
        short iHiphenNumber = 0;

        StringBuffer strSourceWord = hyphenationData.getSourceWord();
        StringBuffer strHyphenPosition = new StringBuffer();

        int position = 0;

        // Any exception, including an index error from a rule on a short subword, ends with
        // INTERNAL_ERROR and an empty hyphen array.
        try {
            // Initialize the hyphenation rules, according to the language.
            stringsStore.checkInitialization();

            // Check the word for the punctuation marks - return the "do not
            // know" code
            // according to the library support.
            if (!checkAlfaCharacters(strSourceWord)) {
                // Only letters, '-' and '\'' are accepted; anything else rejects the whole word
                // before any subword is processed.
                hyphenationData.setCheckingResultCode(BAD_CHARACTER);
                return;
            }
            // Before the check - split the word in subwords with the "-"
            // character as delimiter.
            while (bContinueHyphenation) {

                StringBuffer strHardHyphenWord = new StringBuffer();

                // This also ends an empty word at once, and a word ending in '-' once its 'h' has
                // been appended.
                if (position > strSourceWord.length() - 1) {
                    break;
                }
                char cCurrentChar = strSourceWord.charAt(position);
                // Collects the next subword up to a '-' or the end. A leading '-' or two '-' in a
                // row give an empty subword.
                while (!isHardHyphenCharacter(cCurrentChar) && position < strSourceWord.length()) {

                    strHardHyphenWord.append(cCurrentChar);
                    position++;
                    if (position < strSourceWord.length()) {
                        cCurrentChar = strSourceWord.charAt(position);
                    }
                }

                // Reaching the end makes this subword the last one; stopping on a '-' keeps the
                // outer loop going.
                if (position == strSourceWord.length()) {
                    bContinueHyphenation = false;
                }

                // Perform the hyphenation logic on the separated word.
                // ********************************************************************
                HyphenationProcessData hd = new HyphenationProcessDataImpl();
                // Each subword gets its own data object, so its array length and mark count cover
                // that subword alone.
                hd.setSourceWord(strHardHyphenWord);
                hd.setCheckingResultCode((short) HYGOOD);

                // Initialize the environment for processing -
                // place the hyphen ranking digits for the processing.
                setHyphenationArray(hd);
                // The rules work on the fields this instance inherits, so the subword's buffers
                // are copied in and the effective range is reset to the whole subword. An instance
                // can therefore process only one word at a time.
                sourceWord = hd.getSourceWord();
                checkingResultCode = hd.getCheckingResultCode();
                hyphenPosition = hd.getHyphenPosition();
                iEffectiveStart = 0;
                // For an empty subword this is -1.
                iEffectiveEnd = sourceWord.length() - 1;
                // *******************************************************************************
                // //
                // Call all rules
                processAllRules();

                // ******************************************************************************* //
                // Return the information.
                hd.setHyphenPosition(hyphenPosition);
                // The result code doubles as the count of planted marks, because plantOneChar
                // raises and lowers it.
                hd.setCheckingResultCode(checkingResultCode);
                // De-initialize the general data for hyphenation and return the
                // result.
                deinitHyphenArray(hd);

                // A subword reported as HYFAIL adds nothing to the output array or to the count.
                if (hd.getCheckingResultCode() != HYFAIL) {
                    strHyphenPosition.append(hd.getHyphenPosition());
                    iHiphenNumber += hd.getCheckingResultCode();
                    if (bContinueHyphenation) {
                        // 'h' stands in the output where the source has '-', keeping both the same
                        // length, and the hard hyphen counts as one hyphen; position++ steps past
                        // the '-'.
                        strHyphenPosition.append('h');
                        position++;
                        iHiphenNumber++;
                    }
                }
            }

            // Return the output.
            hyphenationData.setHyphenPosition(strHyphenPosition);
            hyphenationData.setCheckingResultCode(iHiphenNumber);
        } catch (Exception exception) {
            hyphenationData.setHyphenPosition(new StringBuffer());
            // Return the failed result.
            hyphenationData.setCheckingResultCode(INTERNAL_ERROR);
        }
    }

    /**
     * <P>The main entry for all the processing.</P>
     * <P>This function looks like to be the only universal part for all
     * languages implementations because it's only base functional functions
     * call. It's clear that some of them may have default implementation
     * in this class - then, the result will be moved to also be the base
     * implementation of this method.</P>
     */
    protected void processAllRules() {
        // Check the minimum size of the word for hyphenation.
        if (getNoHyphenSize() < sourceWord.length()) {

            // Rules run only for words longer than getNoHyphenSize() (the default -1 sets no
            // minimum) and only when processRomanNumbers() returns true. The base version returns
            // false, so a language must override it for any rule to run.
            if (processRomanNumbers()) {

                // Use the whole words exception at the first place.
                if (processWholeWordExceptions()) {

                    // Do nothing, because the found exception has been thought
                    // correct.
                } else {
                    // A whole-word exception skips everything in this branch, including the
                    // first-character block. Otherwise position 0 is blocked again before each
                    // step that plants marks.
                    checkHyphenOnFirstChar();
                    checkNeverEndSuffixes();
                    processApostrophies();

                    checkHyphenOnFirstChar();
                    processPrefixes();

                    checkHyphenOnFirstChar();

                    // Runs after processPrefixes, so a suffix match stops at the moved
                    // iEffectiveStart and cannot overlap the prefix.
                    processSuffixes();

                    // Base on the appeared signs, detect the possible hiphens
                    // inside the word.
                    processScanEachCharacter();
                    checkConsonantSyllables();
                }
            }
        }
    }

    /**
     * <P>Perform the basic function of hard hyphen character detection</P>
     *
     * @param c - the character for checking.
     * @return true if the character is '-'.
     */
    protected boolean isHardHyphenCharacter(char c) {
        if ('-' == c) {
            return true;
        }
        return false;
    }

    /**
     * <P>Prepare the default getter for the minimum size of the word for
     * hyphenation.</P>
     *
     * @return size.
     */
    protected long getNoHyphenSize() {
        return lNoHyphenSize;
    }

    /**
     * <P>Roman numbers check; the rules are processed only when it returns true.</P>
     *
     * @return false in this default implementation.
     */
    protected boolean processRomanNumbers() {
        // Returning false here disables every other rule in processAllRules.
        return false;
    }

    /**
     * <P>Apply a whole word exception, if the word matches one.</P>
     *
     * @return true if an exception covering the whole word was applied.
     */
    protected boolean processWholeWordExceptions() {
        boolean bRet = false;

        StringBuffer exceptions = new StringBuffer();
        StringBuffer proto = new StringBuffer();
        StringBuffer hint = new StringBuffer(); // special hint for differs
                                                    // also to proto

        // Length of the matched part of the word.
        int movement = 0;

        // The lookup is keyed by the first two characters, so a one-character word throws here and
        // execute reports INTERNAL_ERROR.
        stringsStore.getExceptions(sourceWord.charAt(0),
                sourceWord.charAt(1), exceptions);
        if (null != exceptions && exceptions.length() > 0) {

            // The match starts at index 0 and is limited to the effective range, which is still
            // the whole word at this point.
            movement = CharUtils.matchPieceInHiphenPiecesList(this, 0, true, exceptions, proto, hint);
            // Only a match covering every character counts; a shorter one leaves the word to the
            // other rules.
            if (movement == sourceWord.length()) {
                // '-' marks in the exception get WEYGHT_PREWT, while digits keep their own value.
                PlantUtils.plantWeightOfHyphen(this, 0, true, proto, WEYGHT_PREWT);
                bRet = true;
            }
        }

        return bRet;
    }

    /**
     * This is the default implementation, which could be overridden.
     */
    protected void checkNeverEndSuffixes() {}

    /**
     * <P>Function for processing the words with apostrophe.</P>
     */
    protected void processApostrophies() {
        if (isNoHyphenAroundApostrophe) {
            for (int ii = 0; ii < sourceWord.length(); ii++) {
                if ('\'' == sourceWord.charAt(ii)) {
                    // Blocks positions from two before to one after each apostrophe, clipped to
                    // the word. An apostrophe at index 3 of a 7-letter word blocks 1 to 4.
                    for (int jj = (((ii - 2) > 0) ? (ii - 2) : 0); jj < (ii
                            + 2 < sourceWord.length() ? (ii + 2) : (sourceWord
                        .length())); jj++) {
                        PlantUtils.plantOneChar(this, jj, 'n');
                    }
                }
            }
        }
    }

    /**
     * <P>Match the prefixes at the word start and move the effective start behind them.</P>
     */
    protected void processPrefixes() {

        StringBuffer prefixes = new StringBuffer();
        StringBuffer proto = new StringBuffer();
        StringBuffer hint = new StringBuffer(); // special hint for differs
                                                    // also to proto

        // Length of the matched prefix.
        int movement = 0;

        // Keyed by the first two characters. The entry is then compared from index 1, because the
        // key already fixes index 0.
        stringsStore.getPrefixes(sourceWord.charAt(0), sourceWord.charAt(1),
                prefixes);
        if (null != prefixes && prefixes.length() > 0) {

            movement = CharUtils.matchPieceInHiphenPiecesList(this, 1, true, prefixes, proto, hint);
            if (null != hint && hint.length() > 0) {
                // Marks are planted only when the matched entry contained a digit, '-' or '='.
                PlantUtils.plantWeightOfHyphen(this, 1, true, proto, WEYGHT_PREWT);
            }
        }

        if (movement != 0) {
            // The +1 counts index 0: three letters matched from index 1 move the effective start
            // from 0 to 4.
            iEffectiveStart += movement + 1;
        }
    }

    /**
     * <P>Match the suffixes at the word end and move the effective end before them.</P>
     */
    protected void processSuffixes() {
        // Length of the matched suffix (negative, counted backwards).
        int movement = 0;

        StringBuffer suffixes = new StringBuffer();
        StringBuffer proto = new StringBuffer();
        StringBuffer hint = new StringBuffer(); // special hint for differs
                                                    // also to proto

        if (iEffectiveEnd < 1 || iEffectiveEnd >= sourceWord.length()) {
            // The lookup needs the last two characters of the effective range.
            return;
        }
        stringsStore.getSuffixes(sourceWord.charAt(iEffectiveEnd),
                sourceWord.charAt(iEffectiveEnd - 1), suffixes);
        if (null != suffixes && suffixes.length() > 0) {

            // Compares backwards from the character before the last one, so movement comes back
            // zero or negative.
            movement = CharUtils.matchPieceInHiphenPiecesList(this, iEffectiveEnd - 1, false, suffixes, proto, hint);
            // pos is the index just left of the leftmost matched letter, where backward planting
            // starts. An end of 9 and a movement of -3 give 5.
            int pos = iEffectiveEnd - 1 + movement;
            if (pos > 0) {
                if (null != hint && hint.length() > 0) {
                    PlantUtils.plantWeightOfHyphen(this, pos, false, proto, WEYGHT_SUFWT);
                }
            } else {
                // When pos is 0 or less, the suffix takes all but at most the first character. It
                // is dropped and the effective end stays where it was.
                movement = 0;
            }
        }

        if (movement != 0) {
            // The -1 covers the last character fixed by the key. An end of 9 and a movement of -3
            // give a new end of 5, the character before the suffix.
            iEffectiveEnd += movement - 1;
        }
    }

    /**
     * This is the default implementation, which could be overriden.
     */
    protected void processScanEachCharacter() {}

    /**
     * This is a possible final processing for the first hyphens.
     */
    protected void checkConsonantSyllables() {

    }

    /**
     * <P>Function for plant the word length to the hyphen position array.</P>
     * @param hyphenationData the IN/OUT interface.
     * @see HyphenationProcessData
     */
    protected final void setHyphenationArray(HyphenationProcessData hyphenationData) {

        StringBuffer strLCWord = hyphenationData.getSourceWord();
        StringBuffer strHYArray = new StringBuffer();

        for (int pos = 0; pos < strLCWord.length(); pos++) {
            // One '.' per character, so array positions line up with the letters of the word.
            strHYArray.append('.');
        }

        HyphenationProcessData hd = new HyphenationProcessDataImpl();

        // Set the result data IN/OUT INTERFACE.
        hd.setCheckingResultCode((short) HYGOOD);
        hd.setSourceWord(strLCWord);
        hd.setHyphenPosition(strHYArray);

        // Block the hyphens on the last two characters.
        if (strLCWord.length() > 0) {
            // 'n' blocks stay until deinitHyphenArray, and plantOneChar puts no digit or '-' onto
            // them.
            PlantUtils.plantOneChar(hd, strLCWord.length() - 1, 'n');
        }
        if (strLCWord.length() > 1) {
            PlantUtils.plantOneChar(hd, strLCWord.length() - 2, 'n');
        }

        // Return  the result.
        hyphenationData.setHyphenPosition(hd.getHyphenPosition());
        // The count restarts at HYGOOD, because blocking marks are not counted.
        hyphenationData.setCheckingResultCode((short) HYGOOD);
    }

    /**
     * Set the capability to no hyphen on the first word character.
     */
    protected final void checkHyphenOnFirstChar() {
        // The test looks at the first letter of the source word, not at the array. The block
        // replaces whatever mark is already at position 0.
        if (bNoHyphenOnFirstChar) {

            // Recognized hyphen array character.
            if (!CharUtils.isHyphenArrayChar(sourceWord.charAt(0))) {

                // Block hiphenation on the first character.
                PlantUtils.plantOneChar(this, 0, 'n');
            }
        }
    }


    /**
     * <P>Replace the blocking marks 'n' in the hyphen array with dots.</P>
     *
     * @param hyphenationData - the IN/OUT interface
     * @see HyphenationProcessData
     */
    protected final void deinitHyphenArray(HyphenationProcessData hyphenationData) {

        StringBuffer ca = hyphenationData.getHyphenPosition();

        for (int ii = 0; ii < ca.length(); ii++) {
            // This must run only after all rules, because until then 'n' is what keeps later marks
            // off blocked positions.
            if ('n' == ca.charAt(ii)) {
                ca.setCharAt(ii, '.');
            }
        }

        hyphenationData.setHyphenPosition(ca);
    }

    /**
     * <P>Check the current character - whether is vowel or no.</P>
     *
     * @param ch - the current character.
     * @return true if the current character is a vowel, false in another case.
     */
    protected final boolean isVowel(char ch) {
        // caVowelChars has to be set by the language class. It is null otherwise, and this loop
        // throws.
        for (int ii = 0; ii < caVowelChars.length; ii++) {
            if (caVowelChars[ii] == ch) {
                return true;
            }
        }
        return false;
    }

    /**
     * <P>Run the hyphenation loop, starting from the iEffectiveStart to the
     * iEffectiveEnd - and search for the first "consonant" (non-vowel)
     * character.</P>
     *
     * @return position of the first non-vowel character in the word, or
     * iEffectiveEnd if none is found before it.
     */
    protected final int findFirstConsonant() {
        int ret = iEffectiveStart;
        // A non-vowel at the start is returned as it is. The loop never tests iEffectiveEnd
        // itself, so an all-vowel range returns iEffectiveEnd.
        if (isVowel(sourceWord.charAt(ret))) {
            for (; ret < iEffectiveEnd; ret++) {
                if (!isVowel(sourceWord.charAt(ret))) {
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Runs from start towards the iEffectiveEnd and searches for the last
     * non-vowel character before the next vowel.
     * @param start const int that points where to start the search from.
     * @return int const that gives the non-vowel character position.
     */
    protected final int findLastConsonant(int start) {
        int ret = start;
        // Stops on the first vowel before iEffectiveEnd; the step back below then gives the
        // non-vowel before it, or start - 1 if start is a vowel.
        for (; ret < iEffectiveEnd; ret++) {
            if (isVowel(sourceWord.charAt(ret))) {
                break;
            }
        }
        // At iEffectiveEnd itself the position steps back only for a vowel that follows a
        // non-vowel. Otherwise iEffectiveEnd is returned.
        if (ret < iEffectiveEnd
                || ret == iEffectiveEnd && isVowel(sourceWord.charAt(ret))
                && !isVowel(sourceWord.charAt(ret - 1))) {
            ret--;
        }
        return ret;
    }

    /**
     * To make simple exclusion from the word.
     */
    protected final void removeConsonantFromEnd() {
        // Moves iEffectiveEnd left to the last vowel. With no vowel in range it ends at
        // iEffectiveStart - 1.
        while (iEffectiveEnd >= iEffectiveStart) {
            if (isVowel(sourceWord.charAt(iEffectiveEnd))) {
                break;
            }
            iEffectiveEnd--;
        }
    }

    /**
     * <P>Check a string for the forbidden punctuation marks or numbers. It does
     * not implement a Regular Expression Parser</P>
     * @param word the input word.
     * @return error code: false - if it has digits or forbidden punctuation
     * marks, true in another case.
     */
    protected boolean checkAlfaCharacters(StringBuffer word) {

        for (int ii = 0; ii < word.length(); ii++) {
            char ch = word.charAt(ii);

            // Get the possible NON-Alfa character.
            if (!Character.isLetter(ch)) {
                // Character.isLetter accepts any Unicode letter, and among non-letters only '-'
                // and '\'' pass. An empty word passes.
                if (!(word.charAt(ii) == '-' || word.charAt(ii) == '\'')) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The common implementation of the processInfixes functionality.
     *
     * @param lastcons the position to match the infixes from.
     * @return true if an infix was matched.
     */
    protected boolean processInfixes(int lastcons) {

        StringBuffer infixes = new StringBuffer();
        StringBuffer proto = new StringBuffer();
        StringBuffer hint = new StringBuffer();
        int movement = 0;

        boolean bRet = false;

        // Keyed by the single character at lastcons, and the match runs backwards from there.
        stringsStore.getInfixes(sourceWord.charAt(lastcons), infixes);
        if (null != infixes && infixes.length() > 0) {
            movement = CharUtils.matchPieceInHiphenPiecesList(this, lastcons, false, infixes, proto, hint);
            if (null != hint && hint.length() > 0) {
                // Backward planting starts at lastcons + movement, one left of the leftmost
                // matched letter.
                PlantUtils.plantWeightOfHyphen(this, lastcons + movement, false, proto, WEYGHT_SUFWT);
            }
            // proto is cleared after each entry that fails, so a non-empty proto means an entry
            // matched.
            if (null != proto && proto.length() > 0) {
                bRet = true;
            }
        }

        return bRet;
    }
}
