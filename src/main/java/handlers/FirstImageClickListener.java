package handlers;

import com.lanvirel.facemask.SecondActivity;

/**
 * The Mask Editor image goes on through nextActivity, as the Mask Editor button does.
 */
public class FirstImageClickListener extends FirstButtonClickListener {
    public FirstImageClickListener(SecondActivity activity) {
        super(activity);
    }
}
