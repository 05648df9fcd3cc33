package com.calvitia.sdk.providerhook;

/**
 * Handler of a provider method that answers a cursor (the query): the call goes on to the provider
 * as MethodHandler's does.
 */
public class CursorMethodHandler extends MethodHandler {
}
