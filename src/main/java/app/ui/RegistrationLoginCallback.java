package app.ui;

import com.facebook.login.v;
import com.news.vokal.RegistrationActivity;

import d.e.k_2;

import lombok.RequiredArgsConstructor;

/**
 * Holds the registration activity and declares no members of its own.
 */
@RequiredArgsConstructor
public class RegistrationLoginCallback implements k_2<v> {

    public final RegistrationActivity registrationActivity;

}
