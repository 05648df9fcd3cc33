package com.calvitia.sdk.servicehook;

import java.lang.reflect.Method;

/**
 * A method hook under the names the hook tables use. Subclasses override these names; the
 * MethodHook steps (onBefore, invokeOriginal, onAfter) run them, so MethodHook.invoke and
 * MethodOverrideHandler drive both kinds of hook the same way.
 */
public class StateListAnimator extends MethodProxy {

    /**
     * True makes the hook run even before the virtual client has been initialised.
     */
    public boolean a_() {
        return false;
    }

    /**
     * Runs before the real call. True together with a set result skips the real call.
     */
    public boolean ActionBar(Object who, Method method, Object[] args, ActionBar result) {
        return StateListAnimator(who, method, args);
    }

    /**
     * Short form of the step before the real call; it cannot supply a result.
     */
    public boolean StateListAnimator(Object who, Method method, Object... args) {
        return false;
    }

    /**
     * The real call.
     */
    public Object TaskDescription(Object who, Method method, Object... args) throws Throwable {
        return method.invoke(who, args);
    }

    /**
     * Runs after the real call; its return value becomes the call's result.
     */
    public Object StateListAnimator(Object who, Method method, Object[] args, Object result) throws Throwable {
        return result;
    }

    /**
     * Runs the whole hook: before, the real call unless skipped, after.
     */
    public final Object Activity(Object who, Method method, Object[] args) throws Throwable {
        return invoke(who, method, args);
    }

    @Override
    public boolean isEnabled() {
        return a_();
    }

    @Override
    public boolean onBefore(Object who, Method method, Object[] args) {
        return StateListAnimator(who, method, args);
    }

    @Override
    public boolean onBefore(Object who, Method method, Object[] args, ServiceResult result) {
        ActionBar own = new ActionBar();
        boolean handled = ActionBar(who, method, args, own);
        if (own.isSet) {
            if (own.hasError()) {
                result.setError(own.getError());
            } else {
                result.setValue(own.getValue());
            }
        }
        return handled;
    }

    @Override
    public Object invokeOriginal(Object who, Method method, Object[] args) throws Throwable {
        return TaskDescription(who, method, args);
    }

    @Override
    public Object onAfter(Object who, Method method, Object[] args, Object result) throws Throwable {
        return StateListAnimator(who, method, args, result);
    }

    /**
     * Puts the caller's user id in place of the last boxed 0 argument.
     */
    public static void Dialog(Object[] args) {
        replaceLastZeroArg(args);
    }

    /**
     * Puts the caller's user id in place of the first boxed 0 argument.
     */
    public static void FragmentManager(Object[] args) {
        replaceFirstZeroArg(args);
    }
}
