package com.beltavex.name.accessories.accessories;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lip colour, blush and foundation editor, opened by Act_Beauty with a MakeupType.
 */
public class Act_Beauty_Lip extends AppCompatActivity {
}
