/*
 * Serves raw resources of packages known to the virtual package manager through the content
 * provider file-open calls. openAssetFile decodes a Base64 resource URI from the request's last
 * path segment, takes its host as the package name, and turns its path into a resource id. It
 * first asks for a direct descriptor and, if that fails, streams the resource through a pipe
 * filled by PipeWriter. openFile and openTypedAssetFile both go through openAssetFile, and errors
 * are logged and give null.
 */
package com.calvitia.sdk.server.proxy;

import android.content.ContentProvider;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

public class ContentProviderResourceProxy extends ContentProviderProxy {

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            String lastPathSegment = uri.getLastPathSegment();
            // A missing or empty segment returns null before any decoding.
            if(TextUtils.isEmpty(lastPathSegment)) {
                return null;
            }
            // The last path segment carries the Base64-encoded resource URI.
            Uri originUri = Uri.parse(new String(Base64.decode(lastPathSegment, Base64.DEFAULT)));
            String pkgName = originUri.getHost();
            List<String> segments = originUri.getPathSegments();
            String lastSegment = originUri.getLastPathSegment();

            // Zero means unresolved; getIdentifier also returns 0 on no match, so nothing is
            // opened.
            int id = 0;
            Resources resources = VirtualPackageManagerService.getDefault().getPackageResources(pkgName);
            // Example: a decoded path "/2130968576" has one segment, parsed as the id;
            // "/raw/intro" has two segments containing "raw", so "intro" is looked up as a raw
            // resource. A non-numeric single segment makes parseInt throw, which the outer catch
            // turns into null.
            if (segments.size() != 1) {
                if(segments.contains("raw")) {
                    id = resources.getIdentifier(lastSegment, "raw", pkgName);
                } else {
                    AppLogger.e("uri not support " + originUri);
                }
            } else {
                id = Integer.parseInt(lastSegment);
            }
            if(id != 0) {
                // This works only for resources stored uncompressed; others throw
                // NotFoundException and fall through to the pipe.
                try {
                    return resources.openRawResourceFd(id);
                } catch (Resources.NotFoundException e) {
                    //ignore
                }
                InputStream inputStream = resources.openRawResource(id);
                // The length is unknown because the data is streamed; the reader reads until the
                // writer closes its end.
                return new AssetFileDescriptor(
                        openPipeHelper(uri, null, null, inputStream, new PipeWriter()),
                        0,
                        AssetFileDescriptor.UNKNOWN_LENGTH);
            }
        } catch (Exception  e) {
            AppLogger.e(e);
        }
        return null;
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(
            Uri uri, String mimeType, Bundle opts, CancellationSignal signal)
            throws FileNotFoundException {
        // The MIME type, options and signal are not used.
        return openAssetFile(uri, "");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        AssetFileDescriptor descriptor = openAssetFile(uri, mode);
        if (descriptor != null) {
            return descriptor.getParcelFileDescriptor();
        }
        return null;
    }

    /**
     * Copies until read returns -1 and returns the total byte count.
     */
    private static long copy(InputStream in, OutputStream out) throws IOException {
        Objects.requireNonNull(out, "out");
        long transferred = 0;
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer, 0, buffer.length)) >= 0) {
            out.write(buffer, 0, read);
            transferred += read;
        }
        return transferred;
    }

    private static class PipeWriter implements ContentProvider.PipeDataWriter<InputStream> {

        @Override
        public void writeDataToPipe(ParcelFileDescriptor output, Uri uri, String mimeType, Bundle opts, InputStream args) {
            this.writeData(output, uri, mimeType, opts, args);
        }

        /**
         * Runs off the caller's thread under openPipeHelper. Closing the AutoCloseOutputStream
         * closes the pipe's write end, which ends the reader's stream; failures are only logged.
         */
        public void writeData(ParcelFileDescriptor output, Uri uri, String mimeType, Bundle opts, InputStream in) {
            try(InputStream input = in;
                ParcelFileDescriptor.AutoCloseOutputStream fout =
                        new ParcelFileDescriptor.AutoCloseOutputStream(output)) {
                copy(in, fout);
                in.close();
            } catch (Exception e) {
                AppLogger.w("fail to write to pipe", e);
            }
        }
    }
}
