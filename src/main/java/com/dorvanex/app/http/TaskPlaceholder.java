/*
 * Empty marker type; ApiFactory queues one instance while setting up its client.
 */
package com.dorvanex.app.http;

final class TaskPlaceholder {}
