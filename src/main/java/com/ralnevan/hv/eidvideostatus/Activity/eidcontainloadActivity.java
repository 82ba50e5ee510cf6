package com.ralnevan.hv.eidvideostatus.Activity;

import com.ralnevan.hv.Bhojpurivideostatus.Activity.saiababacontainloadActivity;

/**
 * The Eid player: plays the video at the address passed in the "videourl" extra, as the Bhojpuri
 * player does.
 */
public class eidcontainloadActivity extends saiababacontainloadActivity {
}
