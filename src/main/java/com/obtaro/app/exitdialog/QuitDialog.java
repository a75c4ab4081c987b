/*
 * Shows a quit dialog whose body is inflated from a layout resource and whose title comes from a
 * string resource.
 */
package com.obtaro.app.exitdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obtaro.fish.R;

public class QuitDialog extends AlertDialog {

	 private View mLayout;

	 public QuitDialog(Context context){
	     super(context);
	     LayoutInflater factory = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 // The null root leaves the view unparented until setView places it in the dialog.
		 mLayout = factory.inflate(R.layout.quit, null);
		 setUp();
	 }

	 private void setUp() {
	     setView(mLayout);
	     setTitle(getContext().getString(R.string.t_quit));
	 }
	 
}
