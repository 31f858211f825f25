package org.colos.ejs.library.utils;

/**
 * Stand-in for the library's translation tool, written from its callers; no job here gives it work.
 */
public class TranslatorUtil { }
