// Stand-in for Audience Network's AdChoices view (an ad service, not rebuilt); nothing here uses it.
package com.facebook.ads;

public class AdChoicesView {
}
