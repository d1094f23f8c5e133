/*
 * A full-screen translucent dialog that edits the text shown by a StickerTextView. The constructor
 * inflates the layout and wires the cancel and confirm buttons. setUpdateText must run before
 * confirm is pressed, because textud writes into the sticker it stores. Confirming copies the edit
 * field's text, or a placeholder when it is empty, into the sticker, hides the keyboard, dismisses
 * the dialog and clears the field. Two further methods write and read one string in the
 * "TextViewData" preferences file.
 */
package com.lanvirel.facemask;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

public class DialogView_Window extends Dialog {


    /**
     * Edit field for the sticker's text; setUpdateText fills it from the sticker, and textud
     * empties it after each confirm.
     */
    EditText updateText;
    ImageButton cancel_dialog;
    InputMethodManager inputMethodManager;
    /**
     * Sticker that receives the edited text; it stays null until setUpdateText is called, and
     * textud needs it set.
     */
    public StickerTextView updatedTextview;
    ImageButton setText;
    /**
     * Name of the private preferences file shared by ShredPreferenceName and
     * GetSharepreFerenceName.
     */
    String preferenceName = "TextViewData";


    public DialogView_Window(Context context) {
        // The translucent no-title theme plus the fullscreen flag let the dialog cover the whole
        // screen while the screen behind it stays visible.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        intiView();

    }

    public void intiView() {

        setContentView(R.layout.dialog);

        cancel_dialog = (ImageButton) findViewById(R.id.cancel_dialog);
        setText = (ImageButton) findViewById(R.id.setText_inStickerView);

        updateText = (EditText) findViewById(R.id.textEdit_update);

        // A freshly inflated field with no text gets the placeholder, so the user sees a hint.
        if (updateText.length() == 0) {
            updateText.setText("Double tap to edit");
        }
        // Moves the cursor after the last character, so typing adds to the end of the text.
        updateText.setSelection(updateText.getText().length());

        updateText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) return;

                // Posting queues the keyboard request on the UI thread, so it runs after the
                // current focus callback returns.
                updateText.post(new Runnable() {
                    @Override
                    public void run() {

                        DialogView_Window.this.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        inputMethodManager = (InputMethodManager) getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputMethodManager.toggleSoftInputFromWindow(
                                updateText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                        updateText.requestFocus();
                        updateText.setPressed(true);


                    }


                });

            }
        });

        // When the field gains focus, the listener above runs and opens the keyboard.
        updateText.requestFocus();


        setText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                textud();

            }
        });
        cancel_dialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InvisibleSoftKeyBoard();
                dismiss();
            }
        });

    }

    /**
     * Binds the sticker to edit and copies its text into the field, using the placeholder when the
     * sticker's text is empty. It also replaces the focus listener set in intiView with one that
     * reuses the input method manager fetched here.
     */
    public void setUpdateText(StickerTextView stickerTextView) {


        updatedTextview = stickerTextView;
        System.out.println("############ stickerTextView .getText " + stickerTextView.getText());

        updateText.setText(stickerTextView.getText());
        if (updateText.length() == 0) {
            updateText.setText("Double tap to edit");
        }

        inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // This branch only logs whether the input method is accepting text. It does not change any
        // state.
        if (inputMethodManager.isAcceptingText()) {

            System.out.println("Software Keyboard was shown");

        } else {
            System.out.println("Software Keyboard was not shown");

        }

        updateText.setSelection(updateText.getText().length());
        updateText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) return;

                updateText.post(new Runnable() {
                    @Override
                    public void run() {

                        DialogView_Window.this.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


                        inputMethodManager.toggleSoftInputFromWindow(
                                updateText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                        updateText.requestFocus();
                        updateText.setPressed(true);


                    }
                });


            }
        });

    }

    /**
     * Copies the field's text into the bound sticker. An empty field becomes "Double Tap to Edit",
     * which differs in capitalization from the placeholder put in the field.
     */
    public void textud() {

        String text1;

        text1 = updateText.getText().toString();
        if (text1.equals("")) {
            text1 = "Double Tap to Edit";
        }

        updatedTextview.setText(text1);
        // The keyboard is hidden before dismiss, because InvisibleSoftKeyBoard looks up the
        // dialog's currently focused view.
        InvisibleSoftKeyBoard();

        dismiss();

        // Clears the field after its text has been copied. The next edit then starts empty unless
        // setUpdateText fills it again.
        updateText.setText(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isShowing()) {
            dismiss();
        }

        InvisibleSoftKeyBoard();
        dismiss();

    }

    /**
     * Does nothing when no view in the dialog has focus. Otherwise it hides the keyboard for that
     * view's window.
     */
    public void InvisibleSoftKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Saves the given string under the key "isCommingfromPreviousActivity", calling both apply and
     * commit.
     */
    public void ShredPreferenceName(String name) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = sharedPreferences.edit();
        editor.putString("isCommingfromPreviousActivity", name);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns null when nothing has been saved under that key yet.
     */
    public String GetSharepreFerenceName() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);

        String checkFirst = sharedPreferences.getString("isCommingfromPreviousActivity", null);
        System.out.println("!!!!!!!!!!!!! checkFirst " + checkFirst);
        return checkFirst;
    }


    /**
     * When the dialog stops, the keyboard is hidden and the dialog is dismissed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        InvisibleSoftKeyBoard();
        dismiss();
    }
}
