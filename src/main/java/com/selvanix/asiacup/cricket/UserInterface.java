package com.selvanix.asiacup.cricket;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class UserInterface extends ArrayAdapter<String> {
    private final Activity context;
    private final List<String> namesArray;

    UserInterface(Activity context, List<String> pNamesList) {
        super(context, R.layout.validator_section, pNamesList);
        this.context = context;
        this.namesArray = pNamesList;
    }

    @Override
    @NonNull
    public View getView(int i, View view, @NonNull ViewGroup viewGroup) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        View inflatedView = layoutInflater.inflate(R.layout.validator_section, null, true);
        TextView nameTextView = inflatedView.findViewById(R.id.newdeovale);
        ImageView logoImageView = inflatedView.findViewById(R.id.validator_icon);
        nameTextView.setText(namesArray.get(i));
        logoImageView.setImageResource(R.mipmap.ic_launcher);
        return inflatedView;
    }
}
