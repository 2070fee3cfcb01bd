/*
 * Runs one deferred job chosen by kind on a target the caller supplies. Kind 3 re-selects a tab on
 * the main screen, and every other kind saves a wallpaper drawable to the shared Pictures folder.
 * ChangeWallpaperActivity builds the task with the shown wallpaper's resource id as value and
 * starts it on a new thread. The save's disk and MediaStore work therefore stays off the main
 * thread, and each outcome is posted back through runOnUiThread as a ToastResultRunnable code.
 * Each exit path of the save posts one code, except for Throwables that are not Exceptions.
 */
package androidx.core.content.res;

public final class DeferredTask implements java.lang.Runnable {
    /**
     * Branch selector, read only in run. 3 picks the tab step, and any other value picks the save,
     * such as ChangeWallpaperActivity's 1001.
     */
    public final int kind;
    /**
     * Cast in run to MainActivity for kind 3 and to ChangeWallpaperActivity otherwise. It also
     * serves as the Context for the drawable lookup, the content resolver and the broadcast.
     */
    public final java.lang.Object target;
    /**
     * A tab index for kind 3, or a drawable resource id for the save.
     */
    public final int value;

    /**
     * Arguments arrive as value, kind, target, unlike the field order. Swapping value and kind
     * silently selects a different branch.
     */
    public DeferredTask(final int value, final int kind, final java.lang.Object target)
    {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run()
    {
        // Only kind 3 is explicit. Any other kind runs the wallpaper save, and casting target to
        // ChangeWallpaperActivity throws ClassCastException if target is a different type.
        switch (kind)
        {
            case 3:
            {
                final var activity = (com.lorvitra.youliulanqithree.MainActivity) target;
                {
                    // The tab from the argument is selected first, then the intent is applied, and
                    // the background is refreshed after both.
                    activity.selectTab(value);
                    activity.applySpecialTabIndex(activity.getIntent());
                    activity.updateNavBackground();
                }
                return;
            }
            default:
            {
                final var activity = (com.lorvitra.youliulanqithree.activity.ChangeWallpaperActivity) target;
                {
                    // Saves the drawable as a PNG under Pictures and reports the result on the UI thread
                    try {
                        // For an unknown id, getDrawable throws Resources.NotFoundException, which
                        // the outer catch reports as result 1.
                        final var wallpaper = androidx.core.content.ContextCompat.getDrawable(activity, value);
                        // Only bitmap-backed drawables can be compressed. Any other drawable, or
                        // null, reports result 2.
                        if (!(wallpaper instanceof android.graphics.drawable.BitmapDrawable)) {
                            activity.runOnUiThread(new com.lorvitra.youliulanqithree.activity.ToastResultRunnable(2));
                            return;
                        }
                        final var bitmap = ((android.graphics.drawable.BitmapDrawable) wallpaper).getBitmap();
                        // From API 29, the image is written through MediaStore with RELATIVE_PATH.
                        // Older versions write the file directly under the public Pictures folder.
                        if (android.os.Build.VERSION.SDK_INT >= 29) {
                            // The row's name, type and folder are set before insert, so the new
                            // entry is created in Pictures/YouLiuLanQi as a PNG.
                            final var values = new android.content.ContentValues();
                            // A millisecond timestamp keeps names distinct across saves, giving
                            // names such as wallpaper_<millis>.png.
                            values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                                    "wallpaper_" + System.currentTimeMillis() + ".png");
                            values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
                            values.put(android.provider.MediaStore.Images.Media.RELATIVE_PATH,
                                    android.os.Environment.DIRECTORY_PICTURES + "/YouLiuLanQi");
                            // insert returns the content Uri of the new row, and openOutputStream
                            // then writes the image data to that Uri.
                            final var uri = activity.getContentResolver().insert(
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            // A null row from insert reports 3 and stops before any stream is
                            // opened.
                            if (uri == null) {
                                activity.runOnUiThread(new com.lorvitra.youliulanqithree.activity.ToastResultRunnable(3));
                                return;
                            }
                            final var outputStream = activity.getContentResolver().openOutputStream(uri);
                            // On any failure, a failed encoding included, the stream is closed, the
                            // row deleted and the failure rethrown, with a close error kept as
                            // suppressed. Throwables that are not Exceptions escape run.
                            try {
                                if (outputStream == null) {
                                    // Deleting the row that was just inserted keeps an entry with
                                    // no image data from being left behind.
                                    activity.getContentResolver().delete(uri, null, null);
                                    activity.runOnUiThread(new com.lorvitra.youliulanqithree.activity.ToastResultRunnable(4));
                                    return;
                                }
                                // PNG is lossless, so the quality argument 100 has no effect.
                                // compress signals an encoding failure by returning false, and
                                // that is turned into an IOException here so the catch below
                                // cleans up.
                                if (!bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream)) {
                                    throw new java.io.IOException("PNG encoding failed");
                                }
                            } catch (final Throwable throwable) {
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (final Throwable throwable2) {
                                        throwable.addSuppressed(throwable2);
                                    }
                                }
                                // The row is deleted after the close attempt, so a half-written
                                // image is not left in MediaStore.
                                activity.getContentResolver().delete(uri, null, null);
                                // A rethrown Exception reaches the outer catch, so an encoding
                                // failure on this path ends as result 1 with the row already
                                // deleted.
                                throw throwable;
                            }
                            // A null stream has already returned, so this close always has a
                            // stream. Success on this path reports 5.
                            outputStream.close();
                            // Reached only after the stream closed without error, so code 5 means
                            // the PNG was written completely.
                            activity.runOnUiThread(new com.lorvitra.youliulanqithree.activity.ToastResultRunnable(5));
                        } else {
                            // This path writes to the same Pictures/YouLiuLanQi folder, but
                            // through an absolute file path instead of a content Uri.
                            final var picDir = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                                    android.os.Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/YouLiuLanQi");
                            // Directories are created only when missing. A failed mkdirs reports
                            // 6.
                            if (!picDir.exists() && !picDir.mkdirs()) {
                                activity.runOnUiThread(new com.lorvitra.youliulanqithree.activity.ToastResultRunnable(6));
                                return;
                            } else{
                                // Named the same way as on the MediaStore path: wallpaper_, then
                                // the current milliseconds, then .png.
                                final var outFile = new java.io.File(picDir,
                                        "wallpaper_" + System.currentTimeMillis() + ".png");
                                // try-with-resources closes the file even if compress throws.
                                try (
                                        java.io.FileOutputStream outputStream = new java.io.FileOutputStream(outFile)
                                ) {if (!bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, outputStream)) throw new java.io.IOException("PNG encoding failed");}
                                // The media scanner is asked to index the new file, then success
                                // on this path reports 0.
                                final var mediaScanIntent = new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                // A file Uri of the written PNG lets the scanner add it to the
                                // media index, which the MediaStore path already gets through its
                                // insert.
                                mediaScanIntent.setData(android.net.Uri.fromFile(outFile));
                                activity.sendBroadcast(mediaScanIntent);
                                activity.runOnUiThread(new com.lorvitra.youliulanqithree.activity.ToastResultRunnable(0));
                            }
                        }
                    } catch (final Exception exception) {
                        // Any Exception from the lookup, insert, stream or file writes ends here
                        // as result 1.
                        activity.runOnUiThread(new com.lorvitra.youliulanqithree.activity.ToastResultRunnable(1));
                    }
                }
            }
        }
    }
}
