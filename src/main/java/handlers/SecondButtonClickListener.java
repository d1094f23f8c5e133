package handlers;

import com.lanvirel.facemask.SecondActivity;

/**
 * The Face Morph button goes on through nextActivity, as the Mask Editor button does.
 */
public class SecondButtonClickListener extends FirstButtonClickListener {
    public SecondButtonClickListener(SecondActivity activity) {
        super(activity);
    }
}
