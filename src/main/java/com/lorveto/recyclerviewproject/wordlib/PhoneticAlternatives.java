/*
 * Builds a static table, on first request, that maps short romanized syllables to alternative
 * spellings, plus a few letter swaps: k/q, j/z, f/ph and v/w. The spelling changes include long
 * and short vowels, "e"/"ey", "ee" to "i", "i" to "ai", and "n"/"m" endings. Order matters because
 * WordSearch applies the entries one after another to a running string, so later entries act on
 * the output of earlier ones. The reverse accessor holds the same pairs in the opposite order, so
 * they can be applied in the other sequence. It copies the forward map, so getAlternativesWords
 * must run before getReverseAlternativesWords is first called.
 */
package com.lorveto.recyclerviewproject.wordlib;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneticAlternatives
{
    /**
     * Stays null until getAlternativesWords runs, then holds one instance for every caller, so a
     * change any caller makes to the returned map is seen by all.
     */
    private static Map<String, String> alternatives;
    /**
     * Built once, on the first call to getReverseAlternativesWords, from whatever alternatives
     * held at that moment.
     */
    private static Map<String, String> reverseAlternatives;

    public static synchronized Map<String, String> getReverseAlternativesWords()
    {
        // Once cached, it is never rebuilt, even if alternatives changes later.
        if (reverseAlternatives != null)
        {
            return reverseAlternatives;
        }
        reverseAlternatives = new LinkedHashMap<>();
        // The keys are copied into an array so they can be walked by index from the last inserted
        // to the first. WordSearch.getAllAlternativesWords requests the forward map first, so
        // alternatives is already built by the time this runs.
        String[] keys = alternatives.keySet().toArray(
                new String[alternatives.size()]);

        // Inserting from the last key down makes the new map iterate from "ham" to "ka". In each
        // pair such as "ka" to "kaa" and "kaa" to "ka", the later-listed entry is now met first.
        // The values do not change.
        for (int i = keys.length - 1; i >= 0; i--)
        {
            reverseAlternatives.put(keys[i], alternatives.get(keys[i]));
        }

        return reverseAlternatives;
    }

    /**
     * Fills the table on the first call and returns the cached instance after that. The lock on
     * the class means only one thread fills it.
     */
    public static synchronized Map<String, String> getAlternativesWords()
    {
        if (alternatives != null)
        {
            return alternatives;
        }

        // LinkedHashMap keeps the keys in the order they are put below, which is the order
        // WordSearch applies them in. With a hash-ordered map, the substitution results would
        // depend on hash order.
        alternatives = new LinkedHashMap<>();
        // Each consonant block lists its forward changes first and their reverses after. The keys
        // are later passed to String.replaceAll as regex patterns, so they must stay free of regex
        // metacharacters.
        alternatives.put("ka", "kaa");
        alternatives.put("ku", "ko");
        // A shorter key also matches inside longer words: this entry turns "kee" into "keye", not
        // "ki", because "ke" is the start of "kee".
        alternatives.put("ke", "key");
        // This pair has no reverse: "ki" maps on to "kai", not back to "kee".
        alternatives.put("kee", "ki");
        alternatives.put("ki", "kai");
        alternatives.put("kan", "kam");
        // On a running string this entry undoes the first one. For "kaise", "ka" to "kaa" gives
        // "kaaise", this entry turns it back into "kaise", and "kai" to "ki" below then gives
        // "kise".
        alternatives.put("kaa", "ka");
        alternatives.put("ko", "ku");
        alternatives.put("key", "ke");
        alternatives.put("kai", "ki");
        alternatives.put("kam", "kan");
        // This swap replaces every "k". Applied to "kaise" alone it records "qaise". On the
        // running string "kise" becomes "qise", and the next entry turns every "q" back into "k",
        // including any "q" the word already had, so the pair cancels there.
        alternatives.put("k", "q");
        alternatives.put("q", "k");

        alternatives.put("kha", "khaa");
        alternatives.put("khu", "kho");
        alternatives.put("khe", "khey");
        alternatives.put("khee", "khi");
        alternatives.put("khi", "khai");
        alternatives.put("khan", "kham");
        alternatives.put("khaa", "kha");
        alternatives.put("kho", "khu");
        alternatives.put("khey", "khe");
        alternatives.put("khai", "khi");
        alternatives.put("kham", "khan");

        alternatives.put("ga", "gaa");
        alternatives.put("gu", "go");
        alternatives.put("ge", "gey");
        alternatives.put("gee", "gi");
        alternatives.put("gi", "gai");
        alternatives.put("gan", "gam");
        alternatives.put("gaa", "ga");
        alternatives.put("go", "gu");
        alternatives.put("gey", "ge");
        alternatives.put("gai", "gi");
        alternatives.put("gam", "gan");

        alternatives.put("gha", "ghaa");
        alternatives.put("ghu", "gho");
        alternatives.put("ghe", "ghey");
        alternatives.put("ghee", "ghi");
        alternatives.put("ghi", "ghai");
        alternatives.put("ghan", "gham");
        alternatives.put("ghaa", "gha");
        alternatives.put("gho", "ghu");
        alternatives.put("ghey", "ghe");
        alternatives.put("ghai", "ghi");
        alternatives.put("gham", "ghan");

        alternatives.put("cha", "chaa");
        alternatives.put("chu", "cho");
        alternatives.put("che", "chey");
        alternatives.put("chee", "chi");
        alternatives.put("chi", "chai");
        alternatives.put("chan", "cham");
        alternatives.put("chaa", "cha");
        alternatives.put("cho", "chu");
        alternatives.put("chey", "che");
        alternatives.put("chai", "chi");
        alternatives.put("cham", "chan");

        alternatives.put("chha", "chhaa");
        alternatives.put("chhu", "chho");
        alternatives.put("chhe", "chhey");
        alternatives.put("chhee", "chhi");
        alternatives.put("chhi", "chhai");
        alternatives.put("chhan", "chham");
        alternatives.put("chhaa", "chha");
        alternatives.put("chho", "chhu");
        alternatives.put("chhey", "chhe");
        alternatives.put("chhai", "chhi");
        alternatives.put("chham", "chhan");

        alternatives.put("ja", "jaa");
        alternatives.put("ju", "jo");
        alternatives.put("je", "jey");
        alternatives.put("jee", "ji");
        alternatives.put("ji", "jai");
        alternatives.put("jan", "jam");
        alternatives.put("jaa", "ja");
        alternatives.put("jo", "ju");
        alternatives.put("jey", "je");
        alternatives.put("jai", "ji");
        alternatives.put("jam", "jan");

        alternatives.put("jha", "jhaa");
        alternatives.put("jhu", "jho");
        alternatives.put("jhe", "jhey");
        alternatives.put("jhee", "jhi");
        alternatives.put("jhi", "jhai");
        alternatives.put("jhan", "jham");
        alternatives.put("jhaa", "jha");
        alternatives.put("jho", "jhu");
        alternatives.put("jhey", "jhe");
        alternatives.put("jhai", "jhi");
        alternatives.put("jham", "jhan");
        // Works like the k/q pair: "jaaun" records the one-step variant "zaaun". No later value
        // contains "z", so a running string that gets past this point never keeps one.
        alternatives.put("j", "z");
        alternatives.put("z", "j");

        alternatives.put("ta", "taa");
        alternatives.put("tu", "to");
        alternatives.put("te", "tey");
        alternatives.put("tee", "ti");
        alternatives.put("ti", "tai");
        alternatives.put("tan", "tam");
        alternatives.put("taa", "ta");
        alternatives.put("to", "tu");
        alternatives.put("tey", "te");
        alternatives.put("tai", "ti");
        alternatives.put("tam", "tan");

        alternatives.put("tha", "thaa");
        alternatives.put("thu", "tho");
        alternatives.put("the", "they");
        alternatives.put("thee", "thi");
        alternatives.put("thi", "thai");
        alternatives.put("than", "tham");
        alternatives.put("thaa", "tha");
        alternatives.put("tho", "thu");
        alternatives.put("they", "the");
        alternatives.put("thai", "thi");
        alternatives.put("tham", "than");

        alternatives.put("da", "daa");
        alternatives.put("du", "do");
        alternatives.put("de", "dey");
        alternatives.put("dee", "di");
        alternatives.put("di", "dai");
        alternatives.put("dan", "dam");
        alternatives.put("daa", "da");
        alternatives.put("do", "du");
        alternatives.put("dey", "de");
        alternatives.put("dai", "di");
        alternatives.put("dam", "dan");

        alternatives.put("dha", "dhaa");
        alternatives.put("dhu", "dho");
        alternatives.put("dhe", "dhey");
        alternatives.put("dhee", "dhi");
        alternatives.put("dhi", "dhai");
        alternatives.put("dhan", "dham");
        alternatives.put("dhaa", "dha");
        alternatives.put("dho", "dhu");
        alternatives.put("dhey", "dhe");
        alternatives.put("dhai", "dhi");
        alternatives.put("dham", "dhan");

        // Every key in this block was already put by the earlier "tha" block, with the same value.
        // LinkedHashMap.put on an existing key keeps its first position, so these lines change
        // neither the values nor the iteration order.
        alternatives.put("tha", "thaa");
        alternatives.put("thu", "tho");
        alternatives.put("the", "they");
        alternatives.put("thee", "thi");
        alternatives.put("thi", "thai");
        alternatives.put("than", "tham");
        alternatives.put("thaa", "tha");
        alternatives.put("tho", "thu");
        alternatives.put("they", "the");
        alternatives.put("thai", "thi");
        alternatives.put("tham", "than");

        alternatives.put("na", "naa");
        alternatives.put("nu", "no");
        alternatives.put("ne", "ney");
        alternatives.put("nee", "ni");
        alternatives.put("ni", "nai");
        alternatives.put("nan", "nam");
        alternatives.put("naa", "na");
        alternatives.put("no", "nu");
        alternatives.put("ney", "ne");
        alternatives.put("nai", "ni");
        alternatives.put("nam", "nan");

        alternatives.put("pa", "paa");
        alternatives.put("pu", "po");
        alternatives.put("pe", "pey");
        alternatives.put("pee", "pi");
        alternatives.put("pi", "pai");
        alternatives.put("pan", "pam");
        alternatives.put("paa", "pa");
        alternatives.put("po", "pu");
        alternatives.put("pey", "pe");
        alternatives.put("pai", "pi");
        alternatives.put("pam", "pan");

        alternatives.put("fa", "faa");
        alternatives.put("fu", "fo");
        alternatives.put("fe", "fey");
        alternatives.put("fee", "fi");
        alternatives.put("fi", "fai");
        alternatives.put("fan", "fam");
        alternatives.put("faa", "fa");
        alternatives.put("fo", "fu");
        alternatives.put("fey", "fe");
        alternatives.put("fai", "fi");
        alternatives.put("fam", "fan");
        // This pair changes the word's length. "fan" yields the one-step variant "phan", and the
        // next entry turns every "ph" into "f", so "phal" yields "fal".
        alternatives.put("f", "ph");
        alternatives.put("ph", "f");

        alternatives.put("ba", "baa");
        alternatives.put("bu", "bo");
        alternatives.put("be", "bey");
        alternatives.put("bee", "bi");
        alternatives.put("bi", "bai");
        alternatives.put("ban", "bam");
        alternatives.put("baa", "ba");
        alternatives.put("bo", "bu");
        alternatives.put("bey", "be");
        alternatives.put("bai", "bi");
        alternatives.put("bam", "ban");

        alternatives.put("bha", "bhaa");
        alternatives.put("bhu", "bho");
        alternatives.put("bhe", "bhey");
        alternatives.put("bhee", "bhi");
        alternatives.put("bhi", "bhai");
        alternatives.put("bhan", "bham");
        alternatives.put("bhaa", "bha");
        alternatives.put("bho", "bhu");
        alternatives.put("bhey", "bhe");
        alternatives.put("bhai", "bhi");
        alternatives.put("bham", "bhan");

        alternatives.put("ma", "maa");
        alternatives.put("mu", "mo");
        alternatives.put("me", "mey");
        alternatives.put("mee", "mi");
        alternatives.put("mi", "mai");
        alternatives.put("man", "mam");
        alternatives.put("maa", "ma");
        alternatives.put("mo", "mu");
        alternatives.put("mey", "me");
        alternatives.put("mai", "mi");
        alternatives.put("mam", "man");

        alternatives.put("ya", "yaa");
        alternatives.put("yu", "yo");
        alternatives.put("ye", "yey");
        alternatives.put("yee", "yi");
        alternatives.put("yi", "yai");
        alternatives.put("yan", "yam");
        alternatives.put("yaa", "ya");
        alternatives.put("yo", "yu");
        alternatives.put("yey", "ye");
        alternatives.put("yai", "yi");
        alternatives.put("yam", "yan");

        alternatives.put("ra", "raa");
        alternatives.put("ru", "ro");
        alternatives.put("re", "rey");
        alternatives.put("ree", "ri");
        alternatives.put("ri", "rai");
        alternatives.put("ran", "ram");
        alternatives.put("raa", "ra");
        alternatives.put("ro", "ru");
        alternatives.put("rey", "re");
        alternatives.put("rai", "ri");
        alternatives.put("ram", "ran");

        alternatives.put("la", "laa");
        alternatives.put("lu", "lo");
        alternatives.put("le", "ley");
        alternatives.put("lee", "li");
        alternatives.put("li", "lai");
        alternatives.put("lan", "lam");
        alternatives.put("laa", "la");
        alternatives.put("lo", "lu");
        alternatives.put("ley", "le");
        alternatives.put("lai", "li");
        alternatives.put("lam", "lan");

        alternatives.put("va", "vaa");
        alternatives.put("vu", "vo");
        alternatives.put("ve", "vey");
        alternatives.put("vee", "vi");
        alternatives.put("vi", "vai");
        alternatives.put("van", "vam");
        alternatives.put("vaa", "va");
        alternatives.put("vo", "vu");
        alternatives.put("vey", "ve");
        alternatives.put("vai", "vi");
        alternatives.put("vam", "van");
        // "vo" yields "wo" as a one-step variant. No later value contains "w", so the final
        // running string has none.
        alternatives.put("v", "w");
        alternatives.put("w", "v");

        alternatives.put("sa", "saa");
        alternatives.put("su", "so");
        alternatives.put("se", "sey");
        alternatives.put("see", "si");
        alternatives.put("si", "sai");
        alternatives.put("san", "sam");
        alternatives.put("saa", "sa");
        alternatives.put("so", "su");
        alternatives.put("sey", "se");
        alternatives.put("sai", "si");
        alternatives.put("sam", "san");

        alternatives.put("sha", "shaa");
        alternatives.put("shu", "sho");
        alternatives.put("she", "shey");
        alternatives.put("shee", "shi");
        alternatives.put("shi", "shai");
        alternatives.put("shan", "sham");
        alternatives.put("shaa", "sha");
        alternatives.put("sho", "shu");
        alternatives.put("shey", "she");
        alternatives.put("shai", "shi");
        alternatives.put("sham", "shan");

        // This block comes last in the forward order, so on a running string it sees the result of
        // every earlier entry. In the reversed map it comes first and acts on the unchanged word.
        alternatives.put("ha", "haa");
        alternatives.put("hu", "ho");
        alternatives.put("he", "hey");
        alternatives.put("hee", "hi");
        alternatives.put("hi", "hai");
        alternatives.put("han", "ham");
        alternatives.put("haa", "ha");
        alternatives.put("ho", "hu");
        alternatives.put("hey", "he");
        alternatives.put("hai", "hi");
        alternatives.put("ham", "han");

        return alternatives;
    }
}
