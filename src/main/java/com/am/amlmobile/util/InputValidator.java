package com.am.amlmobile.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

    /**
     * Checks that the string starts and ends with a letter.
     * It allows ', - and spaces between the letters
     * @param input The string to check
     **/
    public static boolean isValidName(String input) {
        // Only ASCII letters count: "A" and "Mary-Jane" match, while "Zoë" and "Anne-" do not.
        Pattern pattern = Pattern.compile("^[a-zA-Z]([a-zA-Z '-]*[a-zA-Z]+)?$");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }
}
