/*
 * Applies translated text to accessibility nodes: for each view id in the response array it takes
 * the text value, finds the node entry by id among the host's current nodes, and invokes that
 * node's substitute-text action with the translation. Any missing link along the way skips that
 * entry without error.
 */
package app.cart.ui;

import android.util.LongSparseArray;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import accessibility.NodeEntry;
import compat.TranslationCompat;
import functions.UnaryFunction;
import platform.TranslationHost;
import semantics.AccessibilityAction;
import semantics.SemanticsActions;
import semantics.SemanticsKey;
import semantics.SemanticsNode;
import text.StyledText;

public abstract class TranslationResponseApplier {

    public static void applyTranslationResponses(TranslationHost host, LongSparseArray<ViewTranslationResponse> res) {
        for(int i = 0, len = res.size(); i < len; ++i) {
            long viewId = res.keyAt(i);            
            ViewTranslationResponse response = (ViewTranslationResponse) res.get(viewId);

            if (response != null) {
                TranslationResponseValue textTranslation = TranslationCompat.getTextValue(response);
                if (textTranslation != null) {
                    CharSequence translatedText = textTranslation.getText();
                    if (translatedText != null) {
                        // The long key is narrowed to int for the lookup, keeping only its low 32
                        // bits.
                        NodeEntry entry = (NodeEntry) host.currentNodes().get((int)viewId);
                        if (entry != null) {
                            SemanticsNode semanticsNode = entry.node;
                            if (semanticsNode != null) {
                                SemanticsKey key = SemanticsActions.SUBSTITUTE_TEXT;
                                AccessibilityAction action = (AccessibilityAction) semanticsNode.config.props.get(key);
                                if (action != null) {
                                    UnaryFunction substituteText = (UnaryFunction)action.action;
                                    if (substituteText != null) {
                                        // The action's return value is ignored; the translation is
                                        // wrapped as StyledText from the plain string, so spans on
                                        // the translated CharSequence are not carried over.
                                        substituteText.invoke(new StyledText(translatedText.toString()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
