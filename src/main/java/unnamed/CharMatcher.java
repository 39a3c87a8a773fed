/*
 * Base character predicate. Its factory picks a matcher by the size of the character set: none,
 * one, two or more. A helper renders a char as a six-character escape: a backslash, the letter u
 * and four hex digits.
 */
package unnamed;

public abstract class CharMatcher implements CharPredicate {
    public static String escapeChar(char c) {
        char[] array = new char[6];
        array[0] = '\\';
        array[1] = 'u';
        // Takes the low four bits four times and fills the slots from the last one backward. For
        // example, 'A' (0x41) gives backslash, u, 0, 0, 4, 1, with the leading zeros kept.
        for(int i = 0; i < 4; ++i) {
            char digit = "0123456789ABCDEF".charAt(c & 15);
            c = (char)(c >> 4);
            array[5 - i] = digit;
        }

        return String.copyValueOf(array);
    }

    public static CharMatcher of(String set) {
        switch(set.length()) {
            case 0:
                return CharMatchers.NONE;
            case 1:
                char element = set.charAt(0);
                return new SingleCharMatcher(element, 0);
            case 2:
                char first = set.charAt(0);
                char second = set.charAt(1);
                return new TwoCharMatcher(first, second);
            default:
                return new MultiCharMatcher(set);
        }
    }

    public CharMatcher negate() {
        return new MultiCharMatcher(this);
    }

    public abstract boolean matches(char arg);
}
