package handlers;

import com.lanvirel.facemask.SecondActivity;

/**
 * The Face Morph image goes on through nextActivity, as the Mask Editor button does.
 */
public class SecondImageClickListener extends FirstButtonClickListener {
    public SecondImageClickListener(SecondActivity activity) {
        super(activity);
    }
}
