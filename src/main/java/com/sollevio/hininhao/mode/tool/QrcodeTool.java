/*
 * Declares an empty class with no fields or methods.
 */
package com.sollevio.hininhao.mode.tool;

public class QrcodeTool {

}
