package com.calvitia.sdk.reflect.android.content.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.pm.PackageParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Ref_PackageParserTest {

    @Test
    public void holdersBindTheHiddenParserMembersThatThisFrameworkHas() {
        assertEquals(PackageParser.SigningDetails.class, Ref_PackageParser.SigningDetails.TYPE);
        PackageParser.SigningDetails unknown = PackageParser.SigningDetails.UNKNOWN;

        assertFalse(Ref_PackageParser.SigningDetails.hasSignatures.invoke(unknown));
        assertNull(Ref_PackageParser.SigningDetails.signatures.get(unknown));
        assertEquals(Integer.valueOf(PackageParser.SigningDetails.SignatureSchemeVersion.UNKNOWN),
                Ref_PackageParser.SigningDetails.signatureSchemeVersion.get(unknown));
        // This framework's generatePackageInfo takes other parameters than the annotation names,
        // so the holder field stays unset instead of binding another overload.
        assertNull(Ref_PackageParser.generatePackageInfo);
    }
}
