package com.calvitia.sdk.application;

/**
 * Marks a class that answers the custom shell commands starting with a registered head. Only the
 * class name is handed to the shell provider (see ILiteClient.registerCustomShell), which creates
 * the resolver on its side.
 */
public interface IShellCmdResolver {
}
