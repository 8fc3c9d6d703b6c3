/*
 * Stand-in for the logging framework (com.valmeto.tools.logging), which cannot be had
 * here. Written from this project's calls only.
 */
package com.valmeto.tools.logging;

/**
 * A logger; the project only passes instances around.
 */
public interface Logger
{
}
