package com.calvitia.sdk;

/**
 * The client of the server process. The virtual services run in this process, and their client
 * wrappers reach them through the server's own provider as in every other process.
 */
final class Activity extends Application {
}
