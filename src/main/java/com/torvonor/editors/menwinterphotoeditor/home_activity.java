/*
 * Picks a photo for editing: a button sends a GET_CONTENT request for any image type. A successful
 * result is decoded from its content stream into the static selectedBitmap, and then CropActivity
 * starts. The screens that follow share that same static field.
 */
package com.torvonor.editors.menwinterphotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

/** Photo-picking screen: opens the system's image picker and hands the picked photo to CropActivity. */
public class home_activity extends AppCompatActivity {
    /**
     * Matches the picker's answer in onActivityResult; results that carry any other request code
     * are ignored.
     */
    private static final int PICK_IMAGE = 1;
    public static Bitmap selectedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Try-with-resources closes the content stream; if opening or reading it throws, the
        // method returns and no crop screen starts.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            selectedBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return;
        }
        startActivity(new Intent(this, CropActivity.class));
    }
}
