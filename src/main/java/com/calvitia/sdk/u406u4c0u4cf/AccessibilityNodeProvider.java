/*
 * Detects whether a RemoteViews action object is an instance of the platform's nested
 * ReflectionAction class. The class is looked up once by name when this class loads. It also holds
 * the TYPE_ constants that processRemoteViews compares against an action's type field.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.widget.RemoteViews;

class AccessibilityNodeProvider {
  private static final String REFLECTION_ACTION_NAME = "ReflectionAction";
  private static Class reflectionActionClass;

  /** Whether the action is an android.widget.RemoteViews$ReflectionAction */
  static boolean isReflectionAction(Object action) {
    // Gives false for every action when the class could not be found at load time.
    Class cls = reflectionActionClass;
    return cls != null && reflectionActionClass.isInstance(action);
  }

  static final int TYPE_1 = 1;
  static final int TYPE_2 = 2;
  static final int TYPE_3 = 3;
  static final int TYPE_4 = 4;
  static final int TYPE_5 = 5;
  static final int TYPE_6 = 6;
  static final int TYPE_7 = 7;
  static final int TYPE_8 = 8;
  static final int TYPE_9 = 9;
  static final int TYPE_10 = 10;
  static final int TYPE_11 = 11;
  static final int TYPE_12 = 12;
  static final int TYPE_13 = 13;
  static final int TYPE_14 = 14;
  static final int TYPE_15 = 15;
  static final int TYPE_16 = 16;

  static final int TYPE_2B = 2;
  static {
    try {
      // Builds the nested name as the RemoteViews class name plus "$ReflectionAction". If the
      // lookup fails, the field stays null.
      reflectionActionClass = Class.forName(RemoteViews.class.getName() + "$" + REFLECTION_ACTION_NAME);
    } catch (ClassNotFoundException e) {
    }
  }
}
