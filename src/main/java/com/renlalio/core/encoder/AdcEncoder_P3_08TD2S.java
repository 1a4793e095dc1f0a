/*
 * Adds no members, taking all its behaviour from BasicDialog.
 */
package com.renlalio.core.encoder;

import unnamed.BasicDialog;

public class AdcEncoder_P3_08TD2S extends BasicDialog {

}
