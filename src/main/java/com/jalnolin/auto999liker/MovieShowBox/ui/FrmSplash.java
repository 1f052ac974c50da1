/*
 * An activity with no members of its own; the start screen's showbox button opens it.
 */
package com.jalnolin.auto999liker.MovieShowBox.ui;

import android.app.Activity;

public class FrmSplash extends Activity {
}
