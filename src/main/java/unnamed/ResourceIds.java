/*
 * Holds the constants used to read one set of styled view attributes: an array of attribute
 * resource ids and an index for each entry in it.
 */
package unnamed;

public final class ResourceIds {
    public static final class EmailValidationEditTextAttrs {
        public static final int EmailValidationEditText_defaultErrorMessage = 0;
        public static final int EmailValidationEditText_invalidDomainError = 1;
        public static final int EmailValidationEditText_invalidSyntaxError = 2;
        public static final int EmailValidationEditText_invalidTLDError = 3;
        public static final int EmailValidationEditText_invalidUsernameError = 4;
        public static final int EmailValidationEditText_popupBorderColor = 5;
        public static final int EmailValidationEditText_popupDismissButtonColor = 6;
        public static final int EmailValidationEditText_popupFillColor = 7;
        public static final int EmailValidationEditText_popupSuggestionColor = 8;
        public static final int EmailValidationEditText_popupTitleColor = 9;
        public static final int EmailValidationEditText_suggestionTitle = 10;
        /**
         * The eleven ids are in the same order as the index constants 0 through 10 above, so
         * values looked up through this array are read at those indices; reordering one side
         * without the other mismatches every lookup.
         */
        public static final int[] EmailValidationEditText = new int[]{
                2130968762,
                2130968839,
                2130968840,
                2130968841,
                2130968842,
                2130968968,
                2130968969,
                2130968970,
                2130968972,
                2130968974,
                2130969037
        };
    }
}
