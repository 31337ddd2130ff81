/*
 * Checks CheckForSDCard.isMemoryAvalable on each side of one mebibyte, using fake StatFs figures
 * registered for the external storage path.
 */
package com.tordevex.Swaminarayanlivetv.FileDownlaod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class CheckForSDCardTest {

    @Test
    public void memoryNeedsOneMebibyteAvailable() {
        String storage = Environment.getExternalStorageDirectory().getPath();
        // Blocks of ShadowStatFs.BLOCK_SIZE, 4 KiB: 128 are 0.5 MiB, 512 are 2 MiB.
        ShadowStatFs.registerStats(storage, 1024, 128, 128);
        assertFalse(new CheckForSDCard().isMemoryAvalable());
        // Registering again for the same path replaces the earlier figures.
        ShadowStatFs.registerStats(storage, 1024, 512, 512);
        assertTrue(new CheckForSDCard().isMemoryAvalable());
    }
}
