package com.elsavo.hyphenation.utils;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * This is the Hash map oriented dictionary based on java ResourseBundle[] design.
 * The dictionary data is used in the Hyphenation processing.
 *
 */
public class ProtoStringStore {

    /**
     * The flag of the initialization state.
     */
    protected boolean bInitialized = false;

    /**
     * The prefixes hash store, keyed by the first key part and then by the second one.
     */
    protected HashMap mapLangPref = new HashMap();
    /**
     * Holds the pref1 entries that getPrefixes looks up by single characters; mapLangPref holds
     * the pref2 entries keyed by whole prefix strings.
     */
    protected HashMap mapPref = new HashMap();

    /**
     * The added values - preset.
     */
    protected HashMap mapCustomValues = new HashMap();

    /**
     * The suffixes hash store, keyed by the first key part and then by the second one.
     */
    protected HashMap mapLangSuff = new HashMap();
    /**
     * Holds the suff1 entries for getSuffixes; mapLangSuff holds the suff2 entries.
     */
    protected HashMap mapSuff = new HashMap();

    /**
     * The exceptions hash store.
     */
    protected HashMap mapExcept = new HashMap();

    /**
     * The Infixes hash store.
     */
    protected HashMap mapInfixes = new HashMap();

    /**
     * ResourceBundle base name, resolved on the classpath for the default locale on first use.
     */
    protected String filename = null;

    /**
     * The separator of the parts of a resource key.
     */
    protected static String KEY_TOKEN = "_";

    /**
     * Prefixes , suffixes and exceptions types.
     */
    protected static String TYPE_PREF1 = "pref1"; // Prefixes by first and next character.
    protected static String TYPE_PREF2 = "pref2"; // Prefixes by prefix string and next character.
    protected static String TYPE_SUFF1 = "suff1"; // Suffixes by last and pre-last character.
    protected static String TYPE_SUFF2 = "suff2"; // Suffixes by suffix string and previous character.
    protected static String TYPE_EXCEPT = "exc";  // Exception types.
    protected static String TYPE_INFIX = "inf";   // Infixes according to the last hyphen characters.

    /**
     * Initialize the object with the name of the resource bundle.
     *
     * @param filename the resource bundle name.
     */
    public ProtoStringStore(String filename) {
        this.filename = filename;
    }

    /**
     * This is the prefixes checking against the whole prefix strings.
     *
     * @param   word first unanalysed part of the word.
     * @param   proto the result storage.
     * @return  the length of the matched prefix, or 0. The proto of the hyphen
     * array is appended to "proto".
     */
    public int getLangPrefixes(StringBuffer word, StringBuffer proto) {

        // Prefixes are tried in HashMap iteration order. The first prefix whose following
        // character has an entry is returned.
        Iterator pi = mapLangPref.keySet().iterator();

        while (pi.hasNext()) {
            String prefix = (String) pi.next();

            // The word must be longer than the prefix so that a next character exists: a
            // 3-character prefix in a 5-character word looks up index 3.
            if (word.length() > prefix.length() && prefix.equals(word.substring(0, prefix.length()))) {
                HashMap hm = (HashMap) mapLangPref.get(prefix);
                if (hm != null && hm.containsKey(word.substring(prefix.length(), prefix.length() + 1))) {
                    proto.append(hm.get(word.substring(prefix.length(), prefix.length() + 1)));
                    return prefix.length();
                }
            }
        }

        return 0;
    }

    /**
     * This is the suffixes checking against the whole suffix strings.
     *
     * @param   suffix the suffix to look up.
     * @param   prevchar the pre-last character before the suffix.
     * @param   proto the result storage.
     * @return  always 0.
     */
    public int getLangSuffixes(String suffix, char prevchar, StringBuffer proto) {
        // This only appends the proto; the return value is always 0.
        HashMap hm = (HashMap) mapLangSuff.get(suffix);
        if (hm != null && hm.containsKey(String.valueOf(prevchar))) {
            proto.append(hm.get(String.valueOf(prevchar)));
        }
        return 0;
    }

    /**
     * Used to pass the prefixes signs and their "form-hints"  through the class. <BR>
     * The function is the finder in the prefixes. It looks up for two parameters in the data
     * structure where the value of prefixes is stored. <BR>
     *
     * @param prefix the char to search for prefix in the prefixes dictionatry.
     * @param nextchar the next char after the searched prefix.
     * @param proto the result string builder..
     */
    public void getPrefixes(char prefix, char nextchar, StringBuffer proto) {
        // Lookups use single characters as keys. A missing key appends nothing, and a found one
        // appends the stored text.
        HashMap hm = (HashMap) mapPref.get(String.valueOf(prefix));
        if (hm != null && hm.containsKey(String.valueOf(nextchar))) {
            proto.append(hm.get(String.valueOf(nextchar)));
        }
    }

    /**
     * The function is the suffixes finder. It looks up for two parameters in the data
     * structure where suffixes are stored and returns them into the proto
     * string. <BR>
     *
     * @param last the character from the suffix to search.
     * @param prelast the previous to last charater from the suffix.
     * @param proto the result storage.
     */
    public void getSuffixes(char last, char prelast, StringBuffer proto) {
        HashMap hm = (HashMap) mapSuff.get(String.valueOf(last));
        if (hm != null && hm.containsKey(String.valueOf(prelast))) {
            proto.append(hm.get(String.valueOf(prelast)));
        }
    }

    /**
     * This is a exceptions dictionary flow. It is absolutelly identic to prefixes or suffixes
     * manipulation - differs at least in the number of matched characters.
     *
     * @param first the first char from the exceptional word.
     * @param second the second  char from the exceptional word.
     * @param proto the sequential digits storage to be modified.
     */
    public void getExceptions(char first, char second, StringBuffer proto) {
        HashMap hm = (HashMap) mapExcept.get(String.valueOf(first));
        if (hm != null && hm.containsKey(String.valueOf(second))) {
            proto.append(hm.get(String.valueOf(second)));
        }
    }

    /**
     * This function is looking and returns the proto ranking from the position according
     * to <b>lastcons</b> parameter of the hyphen array. <BR>
     *
     * @param last the character at the position from where to look for in the InFixes array.
     * @param proto the rank sequence that can be returned. The previous proto must be empty.
     */
    public void getInfixes(char last, StringBuffer proto) {

        if (mapInfixes.containsKey(String.valueOf(last))) {
            proto.append(mapInfixes.get(String.valueOf(last)));
        }
    }

    /**
     * This is the custom variable's value retrieval functionality from the native
     * ResourceBundle.
     * Nothing to return, if the key is missing.
     *
     * @param name the propery name.
     * @param value the property value.
     */
    public void getCustomValue(String name, StringBuffer value) {
        if(mapCustomValues.containsKey(name)) {
            value.append(mapCustomValues.get(name));
        }
    }
    /**
     * Initialization for the working objects for getting particular data - filling in
     * by the prefixes and suffixes in the maps. <BR>
     * Without this initialization the class instance will not work. <BR>
     *
     * @return true only if already initialized; errors are ignored.
     */
    public boolean checkInitialization() {

        // Once a load has succeeded, later calls do nothing.
        if (bInitialized) {
            return true;
        }

        // Any failure is swallowed and bInitialized stays false. Each later call then loads again
        // on top of whatever was already put into the maps.
        try {

            // Initialize the languaged resource bundle.
            ResourceBundle propLang = ResourceBundle.getBundle(filename);

            // Read each from the resource bundle and fill the map.
            Enumeration keys = propLang.getKeys();
            while (keys.hasMoreElements()) {
                String key = (String) keys.nextElement();
                // A key that splits into exactly three parts at '_' is a dictionary entry; any
                // other key becomes a custom value. StringTokenizer skips empty parts, so a
                // doubled '_' counts once, and no part can contain '_'.
                String value = propLang.getString(key);

                // Split the key into the type and the two lookup parts.
                StringTokenizer token = new StringTokenizer(key, KEY_TOKEN, false);

                // Check for proper pairs to insert.
                if (token.countTokens() == 3) {

                    // And now - start the insertion.
                    String type = token.nextToken();
                    String first = token.nextToken();
                    String second = token.nextToken();

                    // A three-part key with an unknown type is dropped and not kept as a custom
                    // value.
                    if (type.equals(TYPE_PREF2)) {
                        // The whole string prefixes.
                        HashMap map = null;
                        if (!mapLangPref.containsKey(first)) {
                            mapLangPref.put(first, new HashMap());
                        }
                        map = (HashMap) mapLangPref.get(first);
                        // Keys that split into the same parts replace one another.
                        map.put(second, new StringBuffer(value));
                    } else if (type.equals(TYPE_PREF1)) {
                        // The prefixes itself.
                        HashMap map = null;
                        if (!mapPref.containsKey(first)) {
                            mapPref.put(first, new HashMap());
                        }
                        map = (HashMap) mapPref.get(first);
                        map.put(second, new StringBuffer(value));
                    } else if (type.equals(TYPE_SUFF2)) {
                        // The whole string suffixes.
                        HashMap map = null;
                        if (!mapLangSuff.containsKey(first)) {
                            mapLangSuff.put(first, new HashMap());
                        }
                        map = (HashMap) mapLangSuff.get(first);
                        map.put(second, new StringBuffer(value));
                    } else if (type.equals(TYPE_SUFF1)) {
                        // The suffixes itself.
                        HashMap map = null;
                        if (!mapSuff.containsKey(first)) {
                            mapSuff.put(first, new HashMap());
                        }
                        map = (HashMap) mapSuff.get(first);
                        map.put(second, new StringBuffer(value));
                    } else if (type.equals(TYPE_EXCEPT)) {
                        // The exceptions.
                        HashMap map = null;
                        if (!mapExcept.containsKey(first)) {
                            mapExcept.put(first, new HashMap());
                        }
                        map = (HashMap) mapExcept.get(first);
                        map.put(second, new StringBuffer(value));
                    } else if (type.equals(TYPE_INFIX)) {
                        // The Infixes.
                        mapInfixes.put(second, new StringBuffer(value));
                    }

                } else {
                    // Read back by getCustomValue under the full key.
                    mapCustomValues.put(key, new StringBuffer(value));
                }
            }
            bInitialized = true;
        } catch (Exception ex) {
            // Do nothing.
        }

        // The first successful load still returns false; true only means an earlier call had
        // already loaded.
        return false;
    }

}
