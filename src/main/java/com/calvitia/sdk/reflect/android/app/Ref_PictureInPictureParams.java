package com.calvitia.sdk.reflect.android.app;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.FieldDef;

import java.util.List;

public class Ref_PictureInPictureParams {

    public static Class<?> TYPE = ClassDef.init(Ref_PictureInPictureParams.class, "android.app.PictureInPictureParams");

    /** The RemoteAction list. */
    public static FieldDef<List> mUserActions;
}
